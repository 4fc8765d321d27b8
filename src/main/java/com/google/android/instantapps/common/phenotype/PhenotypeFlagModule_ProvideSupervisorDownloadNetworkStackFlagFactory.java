/*
 * Exposes the Integer flag from PhenotypeFlagModule.provideSupervisorDownloadNetworkStackFlag as a
 * Dagger Factory. Get fetches a flag factory from factoryProvider, passes it to the module and
 * returns the flag after a null check.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory
    implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The module is consulted anew on each call. Nothing here checks the flag's value, only that the
   * flag object is not null.
   */
  @Override
  public SafePhenotypeFlag<Integer> get() {
    return Preconditions.checkNotNull(
        module.provideSupervisorDownloadNetworkStackFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, typed as Factory.
   */
  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory(
        module, factoryProvider);
  }
}
