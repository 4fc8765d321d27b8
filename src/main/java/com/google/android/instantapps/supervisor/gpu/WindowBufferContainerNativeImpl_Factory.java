/*
 * Dagger factory that builds a WindowBufferContainerNativeImpl from a LibraryLoader provider. It
 * holds only the provider and asks it for a loader on each build.
 */
package com.google.android.instantapps.supervisor.gpu;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowBufferContainerNativeImpl_Factory implements Factory<WindowBufferContainerNativeImpl> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public WindowBufferContainerNativeImpl_Factory(Provider<LibraryLoader> libraryLoaderProvider) {  
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public WindowBufferContainerNativeImpl get() {  
    // Each get() builds a new instance, so separate calls never share an impl unless the caller
    // caches one.
    return new WindowBufferContainerNativeImpl(libraryLoaderProvider.get());
  }

  public static Factory<WindowBufferContainerNativeImpl> create(Provider<LibraryLoader> libraryLoaderProvider) {  
    return new WindowBufferContainerNativeImpl_Factory(libraryLoaderProvider);
  }
}
