/*
 * Builds an AndroidIdProvider on demand for injection, taking the Context from the supplied
 * provider at each get() call, so every call yields a new instance bound to that context's
 * ContentResolver.
 */
package com.google.android.instantapps.backend.whapi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidIdProvider_Factory implements Factory<AndroidIdProvider> {
  private final Provider<Context> contextProvider;

  public AndroidIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIdProvider get() {
    return new AndroidIdProvider(contextProvider.get());
  }

  public static Factory<AndroidIdProvider> create(Provider<Context> contextProvider) {
    return new AndroidIdProvider_Factory(contextProvider);
  }
}
