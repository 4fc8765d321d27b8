/*
 * Supplies the Integer opt-in retry-count flag by calling the module's provideOptInNumRetriesFlag
 * with a SafePhenotypeFlagFactory fetched from the provider.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  /**
   * Looked up inside get() only, never during construction.
   */
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // Each call repeats the lookup and module call; a null flag throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOptInNumRetriesFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory(
        module, factoryProvider);  
  }
}
