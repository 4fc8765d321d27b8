/*
 * Wraps IsolatedAppModule.provideRawConfigurationsSettableFuture as a Provider whose only input is
 * the module. get() and the static proxy both call the module on every request and check its
 * result before returning it.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.ProvidesResultChecks;

public final class IsolatedAppModule_ProvideRawConfigurationsSettableFutureFactory implements Provider<SettableFuture> {
  private final IsolatedAppModule module;

  public IsolatedAppModule_ProvideRawConfigurationsSettableFutureFactory(
      IsolatedAppModule module) {
    this.module = module;
  }

  @Override
  public SettableFuture get() {
    // Nothing is stored between calls, so each get() returns whatever the module produces on that
    // call.
    return provideRawConfigurationsSettableFuture(module);
  }

  public static IsolatedAppModule_ProvideRawConfigurationsSettableFutureFactory create(IsolatedAppModule module) {
    return new IsolatedAppModule_ProvideRawConfigurationsSettableFutureFactory(module);
  }

  /** Proxies {@link IsolatedAppModule#provideRawConfigurationsSettableFuture}. */
  public static SettableFuture provideRawConfigurationsSettableFuture(
      IsolatedAppModule instance) {
    SettableFuture future = instance.provideRawConfigurationsSettableFuture();
    // The result passes through ProvidesResultChecks.a, with the null-return message, before it
    // is returned.
    ProvidesResultChecks.a(future, "Cannot return null from a non-@Nullable @Provides method");
    return future;
  }
}
