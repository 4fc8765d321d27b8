/*
 * Exposes the String flag from PhenotypeFlagModule.provideTrustedPackagesFlag through Dagger's
 * Factory interface, building it from a flag factory taken from factoryProvider.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory
    implements Factory<SafePhenotypeFlag<String>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call repeats the module call. A null return raises NullPointerException, while the flag's
   * String value is not examined here.
   */
  @Override
  public SafePhenotypeFlag<String> get() {
    return Preconditions.checkNotNull(
        module.provideTrustedPackagesFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<SafePhenotypeFlag<String>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory(module, factoryProvider);
  }
}
