/*
 * Adapts IsolatedAppModule.provideRawConfigurationsFuture to a Provider of a ListenableFuture.
 * get() takes a SettableFuture from futureProvider and hands it, with the held module, to the
 * static proxy. The proxy checks the module's result before returning it, and create only wraps
 * the constructor.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Provider;

import unnamed.ProvidesResultChecks;

public final class IsolatedAppModule_ProvideRawConfigurationsFutureFactory implements Provider<ListenableFuture> {
  private final IsolatedAppModule module;

  private final Provider<SettableFuture> futureProvider;

  public IsolatedAppModule_ProvideRawConfigurationsFutureFactory(
      IsolatedAppModule module,
      Provider<SettableFuture> futureProvider) {
    this.module = module;
    this.futureProvider = futureProvider;
  }

  @Override
  public ListenableFuture get() {
    // futureProvider.get() runs on every call, so whether callers share one SettableFuture or get
    // a new one each time is decided by that provider.
    return provideRawConfigurationsFuture(module, futureProvider.get());
  }

  public static IsolatedAppModule_ProvideRawConfigurationsFutureFactory create(
      IsolatedAppModule module,
      Provider<SettableFuture> futureProvider) {
    return new IsolatedAppModule_ProvideRawConfigurationsFutureFactory(module, futureProvider);
  }

  /** Proxies {@link IsolatedAppModule#provideRawConfigurationsFuture}. */
  public static ListenableFuture provideRawConfigurationsFuture(
      IsolatedAppModule instance,
      SettableFuture future) {
    ListenableFuture rawConfigs = instance.provideRawConfigurationsFuture(future);
    // The result passes through ProvidesResultChecks.a, with the null-return message, before it
    // is returned.
    ProvidesResultChecks.a(rawConfigs, "Cannot return null from a non-@Nullable @Provides method");
    return rawConfigs;
  }
}
