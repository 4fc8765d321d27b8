/*
 * Supplies a SafePhenotypeFlag<Integer> to Dagger by calling the module's
 * providesSettingsReminderViewsFlag with a SafePhenotypeFlagFactory fetched from the held
 * provider, once per get call.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {
    // checkNotNull turns a null from the module method into a NullPointerException carrying this
    // message, so a caller of get never receives null.
    return Preconditions.checkNotNull(
        module.providesSettingsReminderViewsFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory(
        module, factoryProvider);
  }
}
