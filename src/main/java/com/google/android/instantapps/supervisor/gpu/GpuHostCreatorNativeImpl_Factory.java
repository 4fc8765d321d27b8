/*
 * Builds a fresh GpuHostCreatorNativeImpl on every get(), handing it the LibraryLoader its
 * provider returns at that moment; create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpuHostCreatorNativeImpl_Factory implements Factory<GpuHostCreatorNativeImpl> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public GpuHostCreatorNativeImpl_Factory(Provider<LibraryLoader> libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public GpuHostCreatorNativeImpl get() {
    // No instance is kept or reused here; any sharing of the native helper depends on how callers
    // wrap this factory.
    return new GpuHostCreatorNativeImpl(libraryLoaderProvider.get());
  }

  public static Factory<GpuHostCreatorNativeImpl> create(
      Provider<LibraryLoader> libraryLoaderProvider) {
    return new GpuHostCreatorNativeImpl_Factory(libraryLoaderProvider);
  }
}
