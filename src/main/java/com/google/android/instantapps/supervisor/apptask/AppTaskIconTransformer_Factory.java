/*
 * Dagger factory that builds AppTaskIconTransformer from a logging-context provider and a provider
 * of the manufacturer-list flag.
 */
package com.google.android.instantapps.supervisor.apptask;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AppTaskIconTransformer_Factory implements Factory<AppTaskIconTransformer> {
  private final Provider<BaseLoggingContext> loggingContextProvider;
  private final Provider<SafePhenotypeFlag<List<String>>> addAppTasksWorkaroundOEMsProvider;

  public AppTaskIconTransformer_Factory(
      Provider<BaseLoggingContext> loggingContextProvider,
      Provider<SafePhenotypeFlag<List<String>>> addAppTasksWorkaroundOEMsProvider) {
    this.loggingContextProvider = loggingContextProvider;
    this.addAppTasksWorkaroundOEMsProvider = addAppTasksWorkaroundOEMsProvider;
  }

  /**
   * Each get calls both providers and constructs a new transformer, so nothing is cached here.
   */
  @Override
  public AppTaskIconTransformer get() {
    return new AppTaskIconTransformer(
        loggingContextProvider.get(), addAppTasksWorkaroundOEMsProvider.get());
  }

  /**
   * Static helper that wraps the two providers in a new factory, typed as
   * Factory<AppTaskIconTransformer>.
   */
  public static Factory<AppTaskIconTransformer> create(
      Provider<BaseLoggingContext> loggingContextProvider,
      Provider<SafePhenotypeFlag<List<String>>> addAppTasksWorkaroundOEMsProvider) {
    return new AppTaskIconTransformer_Factory(loggingContextProvider, addAppTasksWorkaroundOEMsProvider);
  }
}
