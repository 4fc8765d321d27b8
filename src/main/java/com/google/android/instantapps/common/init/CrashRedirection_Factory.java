/*
 * Supplies CrashRedirection to Dagger by taking a DebugPreferences and an enable flag from its two
 * providers and passing them to the constructor.
 */
package com.google.android.instantapps.common.init;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashRedirection_Factory implements Factory<CrashRedirection> {
  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<SafePhenotypeFlag<Boolean>> enableCrashRedirectionFlagProvider;

  public CrashRedirection_Factory(Provider<DebugPreferences> debugPreferencesProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableCrashRedirectionFlagProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.enableCrashRedirectionFlagProvider = enableCrashRedirectionFlagProvider;
  }

  @Override
  public CrashRedirection get() {
    // Nothing is cached here: every get() builds a new CrashRedirection with its own empty
    // redirect slot, so a redirect set on one instance is not seen by another.
    return new CrashRedirection(debugPreferencesProvider.get(), enableCrashRedirectionFlagProvider
            .get());
  }

  public static Factory<CrashRedirection> create(
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<SafePhenotypeFlag<Boolean>> enableCrashRedirectionFlagProvider) {
    return new CrashRedirection_Factory(debugPreferencesProvider,
        enableCrashRedirectionFlagProvider);
  }
}
