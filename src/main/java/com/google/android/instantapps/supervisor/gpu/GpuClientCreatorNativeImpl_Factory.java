/*
 * Builds a fresh GpuClientCreatorNativeImpl on each get(), passing it the LibraryLoader that the
 * injected provider returns at that moment; create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpuClientCreatorNativeImpl_Factory implements
    Factory<GpuClientCreatorNativeImpl> {
  /**
   * Held as a Provider so the LibraryLoader is only obtained when get() runs, not when this
   * factory is built.
   */
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public GpuClientCreatorNativeImpl_Factory(Provider<LibraryLoader> libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public GpuClientCreatorNativeImpl get() {
    return new GpuClientCreatorNativeImpl(libraryLoaderProvider.get());
  }

  public static Factory<GpuClientCreatorNativeImpl> create(
      Provider<LibraryLoader> libraryLoaderProvider) {
    return new GpuClientCreatorNativeImpl_Factory(libraryLoaderProvider);
  }
}
