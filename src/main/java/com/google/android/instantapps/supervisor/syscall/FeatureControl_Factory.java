/*
 * Dagger factory that builds a new FeatureControl on every get(), passing whatever LibraryLoader
 * the provider returns at that moment; create only wraps the provider and builds nothing yet.
 */
package com.google.android.instantapps.supervisor.syscall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureControl_Factory implements Factory<FeatureControl> {
  private final Provider<LibraryLoader> libraryLoaderProvider;

  public FeatureControl_Factory(Provider<LibraryLoader> libraryLoaderProvider) {
    this.libraryLoaderProvider = libraryLoaderProvider;
  }

  @Override
  public FeatureControl get() {
    return new FeatureControl(libraryLoaderProvider.get());
  }

  public static Factory<FeatureControl> create(Provider<LibraryLoader> libraryLoaderProvider) {
    return new FeatureControl_Factory(libraryLoaderProvider);
  }
}
