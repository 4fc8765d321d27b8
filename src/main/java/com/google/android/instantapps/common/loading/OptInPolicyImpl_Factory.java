/*
 * Dagger factory for OptInPolicyImpl that holds one provider per constructor argument. On each get
 * it asks every provider for its value and builds a new OptInPolicyImpl from them. get itself
 * never caches, so whether one policy is reused depends on how the component wraps this factory.
 */
package com.google.android.instantapps.common.loading;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInPolicyImpl_Factory implements Factory<OptInPolicyImpl> {
  private final Provider<SharedPreferences> optInPreferencesProvider;
  private final Provider<SafePhenotypeFlag<Integer>> numRetriesFlagProvider;
  private final Provider<SafePhenotypeFlag<Long>> millisBetweenOptInFlagProvider;
  private final Provider<BaseLoggingContext> loggingContextProvider;

  public OptInPolicyImpl_Factory(
      Provider<SharedPreferences> optInPreferencesProvider,
      Provider<SafePhenotypeFlag<Integer>> numRetriesFlagProvider,
      Provider<SafePhenotypeFlag<Long>> millisBetweenOptInFlagProvider,
      Provider<BaseLoggingContext> loggingContextProvider) {
    this.optInPreferencesProvider = optInPreferencesProvider;
    this.numRetriesFlagProvider = numRetriesFlagProvider;
    this.millisBetweenOptInFlagProvider = millisBetweenOptInFlagProvider;
    this.loggingContextProvider = loggingContextProvider;
  }

  /**
   * The providers are read in the constructor's parameter order. A provider that makes a new
   * object per call gives each policy its own object.
   */
  @Override
  public OptInPolicyImpl get() {
    return new OptInPolicyImpl(
        optInPreferencesProvider.get(),
        numRetriesFlagProvider.get(),
        millisBetweenOptInFlagProvider.get(),
        loggingContextProvider.get());
  }

  /**
   * Static entry point the component uses; it does no more than the constructor, and the providers
   * stay unread until get.
   */
  public static Factory<OptInPolicyImpl> create(
      Provider<SharedPreferences> optInPreferencesProvider,
      Provider<SafePhenotypeFlag<Integer>> numRetriesFlagProvider,
      Provider<SafePhenotypeFlag<Long>> millisBetweenOptInFlagProvider,
      Provider<BaseLoggingContext> loggingContextProvider) {
    return new OptInPolicyImpl_Factory(
        optInPreferencesProvider,
        numRetriesFlagProvider,
        millisBetweenOptInFlagProvider,
        loggingContextProvider);
  }
}
