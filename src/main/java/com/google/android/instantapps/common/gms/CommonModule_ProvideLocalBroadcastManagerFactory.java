/*
 * Supplies a LocalBroadcastManager for Dagger by passing a Context from the injected provider to
 * CommonModule.provideLocalBroadcastManager.
 */
package com.google.android.instantapps.common.gms;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final CommonModule module;

  /**
   * The source of the Context. It is read on each get(), so building the factory does not touch a
   * Context.
   */
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideLocalBroadcastManagerFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // Fetches the Context, then lets the module produce the manager. If the module returns null, a
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.provideLocalBroadcastManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalBroadcastManager> create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }
}
