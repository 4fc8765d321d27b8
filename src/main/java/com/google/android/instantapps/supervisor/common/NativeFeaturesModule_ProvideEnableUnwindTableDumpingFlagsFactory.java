/*
 * Supplies an Integer setting that is 1 when either the flag or the debug preference turns it on
 * and 0 otherwise. create stores both providers, and get queries them on every call.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory implements Factory {
  private final Provider<DebugPreferences> debugPreferencesProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory(Provider<DebugPreferences> provider, Provider<SafePhenotypeFlag<Boolean>> provider2) {
    debugPreferencesProvider = provider;
    flagProvider = provider2;
  }

  public static NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory create(Provider<DebugPreferences> provider, Provider<SafePhenotypeFlag<Boolean>> provider2) {
    return new NativeFeaturesModule_ProvideEnableUnwindTableDumpingFlagsFactory(provider, provider2);
  }

  @Override
  public final Object get() {
    // The preferences are fetched on every call, even when the flag alone decides the result.
    DebugPreferences preferences = debugPreferencesProvider.get();
    // Enabled by the flag or, failing that, by the debug preference.
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get()
        || preferences.isUnwindTableDumpingEnabled() ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
