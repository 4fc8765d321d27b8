/*
 * Dagger factory that constructs a new Minidumps on each get(), taking the crash directory and
 * Breakpad flag from their providers right away. DebugPreferences is instead handed over wrapped
 * in a Lazy, so it is not requested until Minidumps first calls get() on it.
 */
package com.google.android.instantapps.supervisor.syscall;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class Minidumps_Factory implements Factory<Minidumps> {
  private final Provider<File> nativeCrashesDirectoryProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<SafePhenotypeFlag<Boolean>> enableBreakpadProvider;

  public Minidumps_Factory(Provider<File> nativeCrashesDirectoryProvider, Provider<DebugPreferences> debugPreferencesProvider, Provider<SafePhenotypeFlag<Boolean>> enableBreakpadProvider) {
    this.nativeCrashesDirectoryProvider = nativeCrashesDirectoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.enableBreakpadProvider = enableBreakpadProvider;
  }

  @Override
  public Minidumps get() {
    // DoubleCheck.lazy memoizes: the first get() on the Lazy calls the provider once and later
    // calls reuse that instance, but each factory get() makes a new Lazy.
    return new Minidumps(nativeCrashesDirectoryProvider.get(), DoubleCheck.lazy(debugPreferencesProvider), enableBreakpadProvider.get());
  }

  public static Factory<Minidumps> create(Provider<File> nativeCrashesDirectoryProvider, Provider<DebugPreferences> debugPreferencesProvider, Provider<SafePhenotypeFlag<Boolean>> enableBreakpadProvider) {
    return new Minidumps_Factory(nativeCrashesDirectoryProvider, debugPreferencesProvider, enableBreakpadProvider);
  }
}
