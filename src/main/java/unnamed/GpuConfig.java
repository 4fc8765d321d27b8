/*
 * Holds, unchanged, what the isolated-service factory needs for each process's GPU host.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.Lazy;

/**
 * What the isolated-service factory needs to give each process a GPU host (the tree's
 * gpu.GpuHost.Factory under the name the unnamed IsolatedServiceFactory uses): whether GPU
 * proxying is on, the graphics getters and the native host creator (built on first use).
 * settings is handed on to each host as given.
 */
public final class GpuConfig {
  /**
   * Read when a host is wanted, so flipping the flag affects later processes only.
   */
  public final SafePhenotypeFlag enabled;
  public final GraphicsObjectGetterProvider getterProvider;
  /**
   * A dagger Lazy creates its value on the first get and returns that same value afterwards.
   */
  public final Lazy gpuHostCreator;
  /**
   * Untyped and never read here.
   */
  public final Object settings;

  @Inject
  public GpuConfig(SafePhenotypeFlag enabled, GraphicsObjectGetterProvider getterProvider,
      Lazy gpuHostCreator, Object settings) {
    this.enabled = enabled;
    this.getterProvider = getterProvider;
    this.gpuHostCreator = gpuHostCreator;
    this.settings = settings;
  }
}
