/*
 * Dagger factory that builds AppTaskFetcher from three providers, one for each constructor
 * dependency.
 */
package com.google.android.instantapps.supervisor.apptask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTaskFetcher_Factory implements Factory<AppTaskFetcher> {
  private final Provider<AppTaskUtility> appTaskUtilityProvider;

  private final Provider<AppTaskRecentTaskRemover> appRemoverProvider;

  private final Provider<AppTaskIconTransformer> appTaskIconTransformerProvider;

  public AppTaskFetcher_Factory(
      Provider<AppTaskUtility> appTaskUtilityProvider,
      Provider<AppTaskRecentTaskRemover> appRemoverProvider,
      Provider<AppTaskIconTransformer> appTaskIconTransformerProvider) {
    this.appTaskUtilityProvider = appTaskUtilityProvider;
    this.appRemoverProvider = appRemoverProvider;
    this.appTaskIconTransformerProvider = appTaskIconTransformerProvider;
  }

  @Override
  public AppTaskFetcher get() {
    return new AppTaskFetcher(
        appTaskUtilityProvider.get(),
        appRemoverProvider.get(),
        appTaskIconTransformerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory, typed as
   * Factory<AppTaskFetcher>.
   */
  public static Factory<AppTaskFetcher> create(
      Provider<AppTaskUtility> appTaskUtilityProvider,
      Provider<AppTaskRecentTaskRemover> appRemoverProvider,
      Provider<AppTaskIconTransformer> appTaskIconTransformerProvider) {
    return new AppTaskFetcher_Factory(
        appTaskUtilityProvider, appRemoverProvider, appTaskIconTransformerProvider);
  }
}
