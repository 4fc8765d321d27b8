/*
 * Implements dagger's Factory for OptInLauncher by pulling its four dependencies from providers on
 * every get call, so each call creates a fresh launcher. OptInLauncher caches its UX type and
 * event metadata per instance, so separate launchers each read the override flag on their own. The
 * static create method only wraps the providers in a new instance.
 */
package com.google.android.instantapps.supervisor.ui.optin;

import com.google.android.instantapps.common.loading.ui.OptInActions;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptInLauncher_Factory implements Factory<OptInLauncher> {
  private final Provider<SafePhenotypeFlag<Integer>> overrideOptInUxFlagProvider;

  private final Provider<OptInActions> optInActionsProvider;

  /**
   * Both class providers have the same type Provider<Class<?>>, so only argument position keeps
   * them apart. The chimera class serves UX type 2 and the setup-dialog class serves type 3, and
   * swapping them would swap those activities.
   */
  private final Provider<Class<?>> optInChimeraActivityClassProvider;

  private final Provider<Class<?>> setupDialogActivityClassProvider;

  public OptInLauncher_Factory(
      Provider<SafePhenotypeFlag<Integer>> overrideOptInUxFlagProvider,
      Provider<OptInActions> optInActionsProvider,
      Provider<Class<?>> optInChimeraActivityClassProvider,
      Provider<Class<?>> setupDialogActivityClassProvider) {
    this.overrideOptInUxFlagProvider = overrideOptInUxFlagProvider;
    this.optInActionsProvider = optInActionsProvider;
    this.optInChimeraActivityClassProvider = optInChimeraActivityClassProvider;
    this.setupDialogActivityClassProvider = setupDialogActivityClassProvider;
  }

  @Override
  public OptInLauncher get() {
    // Arguments must follow OptInLauncher's constructor order exactly, since the compiler cannot
    // catch a swap of the two Class<?> values.
    return new OptInLauncher(
        overrideOptInUxFlagProvider.get(),
        optInActionsProvider.get(),
        optInChimeraActivityClassProvider.get(),
        setupDialogActivityClassProvider.get());
  }

  public static Factory<OptInLauncher> create(
      Provider<SafePhenotypeFlag<Integer>> overrideOptInUxFlagProvider,
      Provider<OptInActions> optInActionsProvider,
      Provider<Class<?>> optInChimeraActivityClassProvider,
      Provider<Class<?>> setupDialogActivityClassProvider) {
    return new OptInLauncher_Factory(
        overrideOptInUxFlagProvider,
        optInActionsProvider,
        optInChimeraActivityClassProvider,
        setupDialogActivityClassProvider);
  }
}
