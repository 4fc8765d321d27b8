/*
 * Maps WindowContainerNativeImpl onto the WindowContainerNative interface by handing a
 * provider-fetched implementation to GpuModule.provideWindowContainerNative on each get();
 * create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpuModule_ProvideWindowContainerNativeFactory implements
    Factory<WindowContainerNative> {
  private final GpuModule module;
  private final Provider<WindowContainerNativeImpl> windowContainerNativeProvider;

  public GpuModule_ProvideWindowContainerNativeFactory(GpuModule module,
      Provider<WindowContainerNativeImpl> windowContainerNativeProvider) {
    this.module = module;
    this.windowContainerNativeProvider = windowContainerNativeProvider;
  }

  @Override
  public WindowContainerNative get() {
    // The implementation is obtained before the module call on every get(), and a null module
    // result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWindowContainerNative(windowContainerNativeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowContainerNative> create(GpuModule module,
      Provider<WindowContainerNativeImpl> windowContainerNativeProvider) {
    return new GpuModule_ProvideWindowContainerNativeFactory(module, windowContainerNativeProvider);
  }
}
