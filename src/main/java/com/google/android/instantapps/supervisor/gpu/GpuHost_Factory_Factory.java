/*
 * Builds a GpuHost.Factory on each get(), which in turn creates GpuHost instances. The three
 * inputs are handled differently: the getter provider is passed through unwrapped, the native host
 * creator is wrapped lazily, and the proxying flag object is resolved at once.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpuHost_Factory_Factory implements Factory<GpuHost.Factory> {
  private final Provider<GraphicsObjectGetter> getterProvider;
  private final Provider<GpuHostCreatorNative> gpuHostCreatorNativeProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> enableGpuProxyingProvider;

  public GpuHost_Factory_Factory(Provider<GraphicsObjectGetter> getterProvider,
      Provider<GpuHostCreatorNative> gpuHostCreatorNativeProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableGpuProxyingProvider) {
    this.getterProvider = getterProvider;
    this.gpuHostCreatorNativeProvider = gpuHostCreatorNativeProvider;
    this.enableGpuProxyingProvider = enableGpuProxyingProvider;
  }

  @Override
  public GpuHost.Factory get() {
    // DoubleCheck.lazy keeps the first native creator it obtains, so GpuHost.Factory.create(),
    // which calls gpuHostCreatorNative.get() twice, gives the same object to getGpuProxyParams and
    // to the new GpuHost; the raw getter provider means each create() asks for a getter afresh.
    return new GpuHost.Factory(getterProvider, DoubleCheck.lazy(gpuHostCreatorNativeProvider),
        enableGpuProxyingProvider.get());
  }

  public static Factory<GpuHost.Factory> create(Provider<GraphicsObjectGetter> getterProvider,
      Provider<GpuHostCreatorNative> gpuHostCreatorNativeProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableGpuProxyingProvider) {
    return new GpuHost_Factory_Factory(getterProvider, gpuHostCreatorNativeProvider,
        enableGpuProxyingProvider);
  }
}
