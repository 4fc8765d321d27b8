/*
 * Builds a new PreOEnableInstantAppsStatusChecker on each get call from five providers. These
 * supply a clock, a Boolean flag, an Integer flag, a logging context and network criteria. Each
 * provider is queried per call and nothing is cached. create simply wraps the constructor.
 */
package com.google.android.instantapps.common.phenotype;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOEnableInstantAppsStatusChecker_Factory
    implements Factory<PreOEnableInstantAppsStatusChecker> {
  private final Provider<Clock> clockProvider;

  /**
   * The two flag providers are told apart only by their type argument, Boolean here and Integer
   * below, so swapping them would not compile.
   */
  private final Provider<SafePhenotypeFlag<Boolean>> enableInstantAppsFlagProvider;

  private final Provider<SafePhenotypeFlag<Integer>> maxSecurityPatchAgeInDaysFlagProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  private final Provider<NetworkCriteria> networkCriteriaProvider;

  public PreOEnableInstantAppsStatusChecker_Factory(
      Provider<Clock> clockProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableInstantAppsFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> maxSecurityPatchAgeInDaysFlagProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<NetworkCriteria> networkCriteriaProvider) {
    this.clockProvider = clockProvider;
    this.enableInstantAppsFlagProvider = enableInstantAppsFlagProvider;
    this.maxSecurityPatchAgeInDaysFlagProvider = maxSecurityPatchAgeInDaysFlagProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.networkCriteriaProvider = networkCriteriaProvider;
  }

  @Override
  public PreOEnableInstantAppsStatusChecker get() {
    // The arguments follow the checker constructor's parameter order, and each provider is queried
    // anew on every call.
    return new PreOEnableInstantAppsStatusChecker(
        clockProvider.get(),
        enableInstantAppsFlagProvider.get(),
        maxSecurityPatchAgeInDaysFlagProvider.get(),
        baseLoggingContextProvider.get(),
        networkCriteriaProvider.get());
  }

  public static Factory<PreOEnableInstantAppsStatusChecker> create(
      Provider<Clock> clockProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableInstantAppsFlagProvider,
      Provider<SafePhenotypeFlag<Integer>> maxSecurityPatchAgeInDaysFlagProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<NetworkCriteria> networkCriteriaProvider) {
    // Behaves like the constructor; no provider is queried until get runs.
    return new PreOEnableInstantAppsStatusChecker_Factory(
        clockProvider,
        enableInstantAppsFlagProvider,
        maxSecurityPatchAgeInDaysFlagProvider,
        baseLoggingContextProvider,
        networkCriteriaProvider);
  }
}
