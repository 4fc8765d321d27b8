/*
 * Builds WhDevManagerClientImpl instances for dependency injection from three providers: the
 * context, the executor that runs downloads, and the fallback client used when the dev manager has
 * no atom. Every get creates a new instance and reads each provider once, in constructor order.
 */
package com.google.android.instantapps.backend.atomdownload.dev;

import android.content.Context;

import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WhDevManagerClientImpl_Factory implements Factory<WhDevManagerClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<AtomDownloadClient> fallbackProvider;

  public WhDevManagerClientImpl_Factory(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<AtomDownloadClient> fallbackProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public WhDevManagerClientImpl get() {
    // Unlike the module factories, this applies no null check. The constructor itself calls
    // getApplicationContext on the supplied context.
    return new WhDevManagerClientImpl(
        contextProvider.get(), executorProvider.get(), fallbackProvider.get());
  }

  public static Factory<WhDevManagerClientImpl> create(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<AtomDownloadClient> fallbackProvider) {
    return new WhDevManagerClientImpl_Factory(contextProvider, executorProvider, fallbackProvider);
  }
}
