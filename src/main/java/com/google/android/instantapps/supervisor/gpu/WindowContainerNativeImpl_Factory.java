/*
 * Dagger factory that builds a WindowContainerNativeImpl. It fetches a LibraryLoader from its
 * provider at build time, not at construction.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowContainerNativeImpl_Factory implements Factory<WindowContainerNativeImpl> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public WindowContainerNativeImpl_Factory(Provider<LibraryLoader> libraryLoaderProvider) {  
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public WindowContainerNativeImpl get() {  
    // A new impl is made on every get(), each with whatever loader the provider returns at that
    // moment.
    return new WindowContainerNativeImpl(libraryLoaderProvider.get());
  }

  public static Factory<WindowContainerNativeImpl> create(Provider<LibraryLoader> libraryLoaderProvider) {  
    return new WindowContainerNativeImpl_Factory(libraryLoaderProvider);
  }
}
