/*
 * Provides the Boolean graphics-stats-collection flag: the held module turns a
 * SafePhenotypeFlagFactory, fetched from the provider on every get() call, into the flag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  /**
   * Read only inside get(), never at construction, so the factory need not be obtained when this
   * object is built.
   */
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideEnableGraphicsStatsCollectionFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory(
        module, factoryProvider);  
  }
}
