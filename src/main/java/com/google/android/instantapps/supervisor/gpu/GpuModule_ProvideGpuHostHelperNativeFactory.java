/*
 * Exposes GpuHostCreatorNativeImpl as the GpuHostCreatorNative interface, the type GpuHost.Factory
 * consumes, by passing a freshly fetched implementation to GpuModule.provideGpuHostHelperNative on
 * each get(); create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpuModule_ProvideGpuHostHelperNativeFactory implements
    Factory<GpuHostCreatorNative> {
  private final GpuModule module;
  private final Provider<GpuHostCreatorNativeImpl> gpuHostCreatorNativeProvider;

  public GpuModule_ProvideGpuHostHelperNativeFactory(GpuModule module,
      Provider<GpuHostCreatorNativeImpl> gpuHostCreatorNativeProvider) {
    this.module = module;
    this.gpuHostCreatorNativeProvider = gpuHostCreatorNativeProvider;
  }

  @Override
  public GpuHostCreatorNative get() {
    // Each call fetches an implementation from the provider first, then rejects a null module
    // result with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGpuHostHelperNative(gpuHostCreatorNativeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpuHostCreatorNative> create(GpuModule module,
      Provider<GpuHostCreatorNativeImpl> gpuHostCreatorNativeProvider) {
    return new GpuModule_ProvideGpuHostHelperNativeFactory(module, gpuHostCreatorNativeProvider);
  }
}
