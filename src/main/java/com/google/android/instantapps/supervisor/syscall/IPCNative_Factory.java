/*
 * Dagger factory that creates a new IPCNative on each get(), handing it a LibraryLoader fetched
 * from the provider at that call; create just wraps the provider.
 */
package com.google.android.instantapps.supervisor.syscall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IPCNative_Factory implements Factory<IPCNative> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public IPCNative_Factory(Provider<LibraryLoader> libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public IPCNative get() {
    return new IPCNative(libraryLoaderProvider.get());
  }

  public static Factory<IPCNative> create(Provider<LibraryLoader> libraryLoaderProvider) {
    return new IPCNative_Factory(libraryLoaderProvider);
  }
}
