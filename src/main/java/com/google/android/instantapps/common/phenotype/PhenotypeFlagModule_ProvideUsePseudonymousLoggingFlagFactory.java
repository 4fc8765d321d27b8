/*
 * Makes the Boolean flag from PhenotypeFlagModule.provideUsePseudonymousLoggingFlag available to
 * Dagger. It fetches the needed flag factory from factoryProvider whenever get runs and returns
 * the module's flag after a null check.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory
    implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  /**
   * Stores both arguments without calling either.
   */
  public PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * A null from the module method surfaces as a NullPointerException with the message below.
   */
  @Override
  public SafePhenotypeFlag<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideUsePseudonymousLoggingFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory(
        module, factoryProvider);
  }
}
