/*
 * Dagger factory for AppCleanupStrategy. get() pulls the preferences, remover, TTL flag and
 * logging context from their providers and builds a new strategy on each call.
 * newAppCleanupStrategy() builds one directly from ready values, bypassing the providers.
 */
package com.google.android.instantapps.supervisor.cleanup;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCleanupStrategy_Factory implements Factory<AppCleanupStrategy> {
  /**
   * These fields are not final but are only assigned in the constructor.
   */
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<AppRemover> appRemoverProvider;
  private Provider<SafePhenotypeFlag<Long>> cleanupTtlMsProvider;
  private Provider<BaseLoggingContext> loggingContextProvider;

  public AppCleanupStrategy_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AppRemover> appRemoverProvider,
      Provider<SafePhenotypeFlag<Long>> cleanupTtlMsProvider,
      Provider<BaseLoggingContext> loggingContextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appRemoverProvider = appRemoverProvider;
    this.cleanupTtlMsProvider = cleanupTtlMsProvider;
    this.loggingContextProvider = loggingContextProvider;
  }

  @Override
  public AppCleanupStrategy get() {
    // Argument order matches the AppCleanupStrategy constructor; the SharedPreferences passed
    // first is the store that gets scanned for "-last-seen" keys.
    return new AppCleanupStrategy(
        preferencesProvider.get(),
        appRemoverProvider.get(),
        cleanupTtlMsProvider.get(),
        loggingContextProvider.get());
  }

  public static AppCleanupStrategy newAppCleanupStrategy(
      SharedPreferences preferences, AppRemover appRemover, SafePhenotypeFlag<Long> cleanupTtlMs, BaseLoggingContext loggingContext) {
    return new AppCleanupStrategy(preferences, appRemover, cleanupTtlMs, loggingContext);
  }
}
