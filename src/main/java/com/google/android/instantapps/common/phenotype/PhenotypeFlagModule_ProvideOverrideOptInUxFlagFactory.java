/*
 * Provides the Integer override-opt-in-UX flag: get() resolves a SafePhenotypeFlagFactory and
 * hands it to the module's provideOverrideOptInUxFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no flag key or default itself; the module method and the factory decide the flag's
 * content.
 */
public final class PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOverrideOptInUxFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static counterpart of the constructor.
   */
  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory(
        module, factoryProvider);  
  }
}
