/*
 * Supplies AtomFileCacheManager instances for Dagger injection. Each get() builds a new manager
 * from the Context that contextProvider returns at that moment.
 */
package com.google.android.instantapps.supervisor.atom;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomFileCacheManager_Factory implements Factory<AtomFileCacheManager> {
  private final Provider<Context> contextProvider;

  public AtomFileCacheManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AtomFileCacheManager get() {
    return new AtomFileCacheManager(contextProvider.get());
  }

  public static Factory<AtomFileCacheManager> create(Provider<Context> contextProvider) {
    return new AtomFileCacheManager_Factory(contextProvider);
  }
}
