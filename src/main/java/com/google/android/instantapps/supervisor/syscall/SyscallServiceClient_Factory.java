/*
 * Dagger factory making a new SyscallServiceClient on each get(), with a LibraryLoader and a
 * Breakpad fetched from their providers in that order at the time of the call. create only stores
 * the two providers.
 */
package com.google.android.instantapps.supervisor.syscall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyscallServiceClient_Factory implements Factory<SyscallServiceClient> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  private final Provider<Breakpad> breakpadProvider;

  public SyscallServiceClient_Factory(Provider<LibraryLoader> libraryLoaderProvider, Provider<Breakpad> breakpadProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
    this.breakpadProvider = breakpadProvider;
  }

  @Override
  public SyscallServiceClient get() {
    return new SyscallServiceClient(libraryLoaderProvider.get(), breakpadProvider.get());
  }

  public static Factory<SyscallServiceClient> create(Provider<LibraryLoader> libraryLoaderProvider, Provider<Breakpad> breakpadProvider) {
    return new SyscallServiceClient_Factory(libraryLoaderProvider, breakpadProvider);
  }
}
