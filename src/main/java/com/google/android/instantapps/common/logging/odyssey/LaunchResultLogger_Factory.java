/*
 * Builds a LaunchResultLogger for Dagger by taking a BaseLoggingContext and an integer flag from
 * two providers and passing them to its constructor. Each get() call asks both providers again and
 * returns a new logger, so any reuse of one logger depends on the providers or the component that
 * holds this factory.
 */
package com.google.android.instantapps.common.logging.odyssey;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchResultLogger_Factory implements Factory<LaunchResultLogger> {
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;
  private final Provider<SafePhenotypeFlag<Integer>> launchCrashFlushDelayMillisProvider;

  public LaunchResultLogger_Factory(
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<SafePhenotypeFlag<Integer>> launchCrashFlushDelayMillisProvider) {
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.launchCrashFlushDelayMillisProvider = launchCrashFlushDelayMillisProvider;
  }

  @Override
  public LaunchResultLogger get() {
    // The arguments are fetched in constructor order, and a provider that throws stops the logger
    // from being built.
    return new LaunchResultLogger(
        baseLoggingContextProvider.get(), launchCrashFlushDelayMillisProvider.get());
  }

  public static Factory<LaunchResultLogger> create(
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<SafePhenotypeFlag<Integer>> launchCrashFlushDelayMillisProvider) {
    return new LaunchResultLogger_Factory(
        baseLoggingContextProvider, launchCrashFlushDelayMillisProvider);
  }
}
