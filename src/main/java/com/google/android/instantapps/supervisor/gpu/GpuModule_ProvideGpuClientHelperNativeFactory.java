/*
 * Adapts GpuClientCreatorNativeImpl to the GpuClientCreatorNative interface: each get() fetches an
 * implementation from its provider and passes it to GpuModule.provideGpuClientHelperNative,
 * returning what the module hands back.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpuModule_ProvideGpuClientHelperNativeFactory implements
    Factory<GpuClientCreatorNative> {
  private final GpuModule module;
  private final Provider<GpuClientCreatorNativeImpl> gpuClientCreatorNativeProvider;

  public GpuModule_ProvideGpuClientHelperNativeFactory(GpuModule module,
      Provider<GpuClientCreatorNativeImpl> gpuClientCreatorNativeProvider) {
    this.module = module;
    this.gpuClientCreatorNativeProvider = gpuClientCreatorNativeProvider;
  }

  @Override
  public GpuClientCreatorNative get() {
    // The implementation is fetched before the module method runs, and a null return from the
    // module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGpuClientHelperNative(gpuClientCreatorNativeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GpuClientCreatorNative> create(GpuModule module,
      Provider<GpuClientCreatorNativeImpl> gpuClientCreatorNativeProvider) {
    return new GpuModule_ProvideGpuClientHelperNativeFactory(module, gpuClientCreatorNativeProvider);
  }
}
