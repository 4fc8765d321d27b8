/*
 * A Dagger factory that builds a new CompositeRunningProcessListener on each get call. It passes
 * in the executor and the listener set taken from its two providers.
 */
package com.google.android.instantapps.supervisor.process;

import dagger.internal.Factory;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CompositeRunningProcessListener_Factory implements Factory<CompositeRunningProcessListener> {
  /**
   * Held as a Provider and not as a value, so the executor is fetched only when get runs.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<Set<RunningProcessesListener>> listenerSetProvider;

  public CompositeRunningProcessListener_Factory(Provider<Executor> executorProvider, Provider<Set<RunningProcessesListener>> listenerSetProvider) {
    this.executorProvider = executorProvider;
    this.listenerSetProvider = listenerSetProvider;
  }

  @Override
  public CompositeRunningProcessListener get() {
    // Both providers are queried on every call, so each instance receives whatever the providers
    // return at that moment.
    return new CompositeRunningProcessListener(executorProvider.get(), listenerSetProvider.get());
  }

  public static Factory<CompositeRunningProcessListener> create(Provider<Executor> executorProvider, Provider<Set<RunningProcessesListener>> listenerSetProvider) {
    return new CompositeRunningProcessListener_Factory(executorProvider, listenerSetProvider);
  }
}
