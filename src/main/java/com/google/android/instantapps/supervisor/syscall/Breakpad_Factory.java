/*
 * Builds a Breakpad for dependency injection. Each call to get resolves a LibraryLoader from the
 * stored provider and passes it to a new Breakpad, so every call returns a fresh instance.
 */
package com.google.android.instantapps.supervisor.syscall;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory implementation for {@link Breakpad}.
 *
 */
public final class Breakpad_Factory implements Factory {
  private final Provider libraryLoaderProvider;

  @Override
  public final Object get() {
    return new Breakpad((LibraryLoader) libraryLoaderProvider.get());
  }

  private Breakpad_Factory(Provider libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  public static Breakpad_Factory create(Provider provider) {
    return new Breakpad_Factory(provider);
  }
}
