/*
 * Provides a ListenableFuture of debug preferences. It takes a SettableFuture from its future
 * provider, hands it to the module, which returns the same object typed as a ListenableFuture, and
 * passes the result to FlagRegistry.checkNotNull before returning it.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvideDebugPreferencesListenableFutureFactory
    implements Provider<ListenableFuture<DebugPreferences>> {
  private final IsolatedAppModule module;

  private final Provider<SettableFuture<DebugPreferences>> futureProvider;

  public IsolatedAppModule_ProvideDebugPreferencesListenableFutureFactory(
      IsolatedAppModule module, Provider<SettableFuture<DebugPreferences>> futureProvider) {
    this.module = module;
    this.futureProvider = futureProvider;
  }

  @Override
  public ListenableFuture<DebugPreferences> get() {
    // Each call asks futureProvider for a future. This provider shares one with other consumers
    // only if futureProvider hands back the same instance.
    return provideDebugPreferencesListenableFuture(module, futureProvider.get());
  }

  public static IsolatedAppModule_ProvideDebugPreferencesListenableFutureFactory
      create(
          IsolatedAppModule module, Provider<SettableFuture<DebugPreferences>> futureProvider) {
    return new IsolatedAppModule_ProvideDebugPreferencesListenableFutureFactory(
        module, futureProvider);
  }

  public static ListenableFuture<DebugPreferences>
      provideDebugPreferencesListenableFuture(
      IsolatedAppModule instance, SettableFuture<DebugPreferences> arg1) {
    ListenableFuture<DebugPreferences> future =
        instance.provideDebugPreferencesListenableFuture(arg1);
    FlagRegistry.checkNotNull(future);
    return future;
  }
}
