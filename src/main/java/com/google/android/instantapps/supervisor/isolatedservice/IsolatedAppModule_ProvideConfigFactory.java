/*
 * Supplies the config future to dependency injection. On each call, get() takes an Executor and
 * the raw-configs future from their providers and passes both, with the held module, to the static
 * provideConfig proxy. The proxy asks IsolatedAppModule.provideConfig for the future and runs the
 * result through a check before returning it. create only wraps the constructor, and the proxy can
 * also be called directly with values already in hand.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import unnamed.ProvidesResultChecks;

public final class IsolatedAppModule_ProvideConfigFactory implements Provider<ListenableFuture> {
  private final IsolatedAppModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<ListenableFuture> rawConfigsProvider;

  public IsolatedAppModule_ProvideConfigFactory(
      IsolatedAppModule module,
      Provider<Executor> executorProvider,
      Provider<ListenableFuture> rawConfigsProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.rawConfigsProvider = rawConfigsProvider;
  }

  @Override
  public ListenableFuture get() {
    // Both providers are queried again on every get(), so nothing is cached here, and any reuse of
    // the executor or future depends on the providers that were passed in.
    return provideConfig(module, executorProvider.get(), rawConfigsProvider.get());
  }

  public static IsolatedAppModule_ProvideConfigFactory create(
      IsolatedAppModule module,
      Provider<Executor> executorProvider,
      Provider<ListenableFuture> rawConfigsProvider) {
    return new IsolatedAppModule_ProvideConfigFactory(module, executorProvider, rawConfigsProvider);
  }

  /** Proxies {@link IsolatedAppModule#provideConfig}. */
  public static ListenableFuture provideConfig(
      IsolatedAppModule instance,
      Executor executor,
      ListenableFuture rawConfigsFuture) {
    ListenableFuture config = instance.provideConfig(executor, rawConfigsFuture);
    // The result passes through ProvidesResultChecks.a, with the null-return message, before it
    // is handed out.
    ProvidesResultChecks.a(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
