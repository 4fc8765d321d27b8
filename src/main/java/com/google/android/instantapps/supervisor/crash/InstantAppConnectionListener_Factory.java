/*
 * Builds a new InstantAppConnectionListener on every get() call from four providers held since
 * construction. Context, ClearcutCounters and LocalBroadcastManager are fetched right away. The
 * UI-thread Executor is wrapped so it is fetched only when the listener first asks for it.
 */
package com.google.android.instantapps.supervisor.crash;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.instantapps.common.clearcut.ClearcutCounters;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class InstantAppConnectionListener_Factory implements Factory<InstantAppConnectionListener> {
  private final Provider<Context> contextProvider;

  /**
   * Never read directly in get(). The listener receives a deferred Lazy handle over this provider
   * instead of an Executor.
   */
  private final Provider<Executor> uiThreadExecutorProvider;

  private final Provider<ClearcutCounters> clearcutCountersProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  public InstantAppConnectionListener_Factory(Provider<Context> contextProvider, Provider<Executor> uiThreadExecutorProvider, Provider<ClearcutCounters> clearcutCountersProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    this.contextProvider = contextProvider;
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
    this.clearcutCountersProvider = clearcutCountersProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
  }

  @Override
  public InstantAppConnectionListener get() {
    // DoubleCheck.lazy memoizes: the listener's first get() on the Lazy calls
    // uiThreadExecutorProvider once, and later calls reuse that Executor. A fresh Lazy is made for
    // each listener, so listeners never share the cached value.
    return new InstantAppConnectionListener(contextProvider.get(), DoubleCheck.lazy(uiThreadExecutorProvider), clearcutCountersProvider.get(), localBroadcastManagerProvider.get());
  }

  public static Factory<InstantAppConnectionListener> create(Provider<Context> contextProvider, Provider<Executor> uiThreadExecutorProvider, Provider<ClearcutCounters> clearcutCountersProvider, Provider<LocalBroadcastManager> localBroadcastManagerProvider) {
    return new InstantAppConnectionListener_Factory(contextProvider, uiThreadExecutorProvider, clearcutCountersProvider, localBroadcastManagerProvider);
  }
}
