/*
 * Supplies the Integer override-opt-in-UX negative-text flag by passing the provider's
 * SafePhenotypeFlagFactory to the module's provideOverrideOptInUxNegativeTextFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  /**
   * Kept as a provider so the factory is fetched per get() call, not once at construction.
   */
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // The module's flag must be non-null; otherwise checkNotNull throws NullPointerException and
    // injection fails.
    return Preconditions.checkNotNull(
        module.provideOverrideOptInUxNegativeTextFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory(
        module, factoryProvider);  
  }
}
