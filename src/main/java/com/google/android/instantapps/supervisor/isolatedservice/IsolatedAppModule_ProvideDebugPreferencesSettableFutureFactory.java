/*
 * Provides SettableFuture objects for debug preferences. Each get() goes through the module, whose
 * method calls SettableFuture.create(), so two calls give two distinct futures. Completing one
 * does not complete the other unless the same instance is passed along.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class IsolatedAppModule_ProvideDebugPreferencesSettableFutureFactory
    implements Provider<SettableFuture<DebugPreferences>> {
  private final IsolatedAppModule module;

  public IsolatedAppModule_ProvideDebugPreferencesSettableFutureFactory(
      IsolatedAppModule module) {
    this.module = module;
  }

  @Override
  public SettableFuture<DebugPreferences> get() {
    return provideDebugPreferencesSettableFuture(module);
  }

  public static IsolatedAppModule_ProvideDebugPreferencesSettableFutureFactory
      create(IsolatedAppModule module) {
    return new IsolatedAppModule_ProvideDebugPreferencesSettableFutureFactory(module);
  }

  public static SettableFuture<DebugPreferences>
      provideDebugPreferencesSettableFuture(IsolatedAppModule instance) {
    // Relies on the module's fresh SettableFuture for every invocation; the result goes through
    // FlagRegistry.checkNotNull before it is handed out.
    SettableFuture<DebugPreferences> future = instance.provideDebugPreferencesSettableFuture();
    FlagRegistry.checkNotNull(future);
    return future;
  }
}
