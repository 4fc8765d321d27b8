/*
 * Dagger factory for LogFlushScheduler that takes a SupervisorLogFlushScheduler from its provider
 * on each get() and passes it through the module's provide method.
 */
package com.google.android.instantapps.supervisor.logging;

import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorLoggingModule_ProvideLogFlushSchedulerFactory implements Factory<LogFlushScheduler> {
  private final SupervisorLoggingModule module;
  private final Provider<SupervisorLogFlushScheduler> logFlushSchedulerProvider;

  public SupervisorLoggingModule_ProvideLogFlushSchedulerFactory(SupervisorLoggingModule module, Provider<SupervisorLogFlushScheduler> logFlushSchedulerProvider) {
    this.module = module;
    this.logFlushSchedulerProvider = logFlushSchedulerProvider;
  }

  @Override
  public LogFlushScheduler get() {
    // The module method returns its argument as is, so this check fails only when the provider
    // yields null, and then throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLogFlushScheduler(logFlushSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogFlushScheduler> create(SupervisorLoggingModule module, Provider<SupervisorLogFlushScheduler> logFlushSchedulerProvider) {
    return new SupervisorLoggingModule_ProvideLogFlushSchedulerFactory(module, logFlushSchedulerProvider);
  }
}
