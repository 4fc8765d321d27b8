/*
 * Dagger factory for LibraryLoader: each get() fetches a ReflectionUtils from the provider and
 * constructs a new loader with it, so repeated get() calls return distinct loaders.
 */
package com.google.android.instantapps.supervisor.syscall;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryLoader_Factory implements Factory<LibraryLoader> {
  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  public LibraryLoader_Factory(Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public LibraryLoader get() {
    return new LibraryLoader(reflectionUtilsProvider.get());
  }

  public static Factory<LibraryLoader> create(Provider<ReflectionUtils> reflectionUtilsProvider) {
    return new LibraryLoader_Factory(reflectionUtilsProvider);
  }
}
