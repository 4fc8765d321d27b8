/*
 * Provides the Long-valued hygiene-period flag by passing a SafePhenotypeFlagFactory from the
 * provider into the module's provideHygienePeriodMsFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory implements Factory<SafePhenotypeFlag<Long>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Long> get() {    
    // The factory is fetched at call time, so its provider must be resolvable whenever get() runs,
    // not only at construction. A null flag throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHygienePeriodMsFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SafePhenotypeFlag<Long>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory(
        module, factoryProvider);  
  }
}
