/*
 * Dagger factory that builds a SupervisorLogFlushScheduler from three providers: the Android
 * context, the flush-interval flag and the scheduling flag.
 */
package com.google.android.instantapps.supervisor.logging;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupervisorLogFlushScheduler_Factory implements Factory<SupervisorLogFlushScheduler> {
  private final Provider<Context> contextProvider;
  private final Provider<SafePhenotypeFlag<Long>> logFlushScheduleSecondsFlagProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> shouldScheduleLogFlushFlagProvider;

  public SupervisorLogFlushScheduler_Factory(Provider<Context> contextProvider, Provider<SafePhenotypeFlag<Long>> logFlushScheduleSecondsFlagProvider, Provider<SafePhenotypeFlag<Boolean>> shouldScheduleLogFlushFlagProvider) {
    this.contextProvider = contextProvider;
    this.logFlushScheduleSecondsFlagProvider = logFlushScheduleSecondsFlagProvider;
    this.shouldScheduleLogFlushFlagProvider = shouldScheduleLogFlushFlagProvider;
  }

  @Override
  public SupervisorLogFlushScheduler get() {
    // Each call fetches a value from every provider and builds a new scheduler; any sharing of
    // instances comes only from how those providers are scoped.
    return new SupervisorLogFlushScheduler(contextProvider.get(), logFlushScheduleSecondsFlagProvider.get(), shouldScheduleLogFlushFlagProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs, so creating the factory
   * fetches nothing.
   */
  public static Factory<SupervisorLogFlushScheduler> create(Provider<Context> contextProvider, Provider<SafePhenotypeFlag<Long>> logFlushScheduleSecondsFlagProvider, Provider<SafePhenotypeFlag<Boolean>> shouldScheduleLogFlushFlagProvider) {
    return new SupervisorLogFlushScheduler_Factory(contextProvider, logFlushScheduleSecondsFlagProvider, shouldScheduleLogFlushFlagProvider);
  }
}
