/*
 * Supplies an Integer setting that is 1 when the flag, the debug preference or a system property
 * turns it on, and 0 when none does. create stores three providers, and get queries them on every
 * call.
 */
package com.google.android.instantapps.supervisor.common;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class NativeFeaturesModule_ProvideLinkerPatcherFlagsFactory implements Factory {
  private final Provider<?> dependencyProvider;
  private final Provider<DebugPreferences> debugPreferencesProvider;
  private final Provider<SafePhenotypeFlag<Boolean>> flagProvider;

  private NativeFeaturesModule_ProvideLinkerPatcherFlagsFactory(Provider<?> provider, Provider<DebugPreferences> provider2, Provider<SafePhenotypeFlag<Boolean>> provider3) {
    dependencyProvider = provider;
    debugPreferencesProvider = provider2;
    flagProvider = provider3;
  }

  public static NativeFeaturesModule_ProvideLinkerPatcherFlagsFactory create(Provider<?> provider, Provider<DebugPreferences> provider2, Provider<SafePhenotypeFlag<Boolean>> provider3) {
    return new NativeFeaturesModule_ProvideLinkerPatcherFlagsFactory(provider, provider2, provider3);
  }

  @Override
  public final Object get() {
    dependencyProvider.get();
    // The preferences are fetched before the test, so this happens even when the flag alone
    // decides the result.
    DebugPreferences preferences = debugPreferencesProvider.get();
    // Enabled by the flag, the debug preference or the system property, checked in that order.
    return Preconditions.checkNotNull(Integer.valueOf(flagProvider.get().get()
        || preferences.isLinkerPatcherEnabled()
        || Boolean.parseBoolean(android.os.SystemProperties.get("debug.instantapps.patch_linker", "false")) ? 1 : 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
