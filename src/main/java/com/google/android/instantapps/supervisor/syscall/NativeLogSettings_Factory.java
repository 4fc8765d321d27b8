/*
 * Dagger factory returning a new NativeLogSettings on every get(), built with the LibraryLoader
 * the provider yields at that call; the static create only stores the provider.
 */
package com.google.android.instantapps.supervisor.syscall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeLogSettings_Factory implements Factory<NativeLogSettings> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public NativeLogSettings_Factory(Provider<LibraryLoader> libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public NativeLogSettings get() {
    return new NativeLogSettings(libraryLoaderProvider.get());
  }

  public static Factory<NativeLogSettings> create(Provider<LibraryLoader> libraryLoaderProvider) {
    return new NativeLogSettings_Factory(libraryLoaderProvider);
  }
}
