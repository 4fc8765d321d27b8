/*
 * Maps WindowBufferContainerNativeImpl onto the WindowBufferContainerNative interface: every get()
 * pulls an implementation from its provider and lets GpuModule.provideWindowBufferContainerNative
 * decide what to return; create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GpuModule_ProvideWindowBufferContainerNativeFactory implements
    Factory<WindowBufferContainerNative> {
  private final GpuModule module;
  /**
   * A Provider rather than an instance, so the implementation is looked up on each get() instead
   * of once at construction.
   */
  private final Provider<WindowBufferContainerNativeImpl> windowBufferContainerNativeProvider;

  public GpuModule_ProvideWindowBufferContainerNativeFactory(GpuModule module,
      Provider<WindowBufferContainerNativeImpl> windowBufferContainerNativeProvider) {
    this.module = module;
    this.windowBufferContainerNativeProvider = windowBufferContainerNativeProvider;
  }

  @Override
  public WindowBufferContainerNative get() {
    // The module's result must be non-null; otherwise a NullPointerException carrying the message
    // below is thrown.
    return Preconditions.checkNotNull(
        module.provideWindowBufferContainerNative(windowBufferContainerNativeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowBufferContainerNative> create(GpuModule module,
      Provider<WindowBufferContainerNativeImpl> windowBufferContainerNativeProvider) {
    return new GpuModule_ProvideWindowBufferContainerNativeFactory(module,
        windowBufferContainerNativeProvider);
  }
}
