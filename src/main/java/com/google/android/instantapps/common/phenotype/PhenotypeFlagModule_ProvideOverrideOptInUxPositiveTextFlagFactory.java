/*
 * Supplies the Integer override-opt-in-UX positive-text flag: each get() resolves a
 * SafePhenotypeFlagFactory and lets the module's provideOverrideOptInUxPositiveTextFlag build the
 * flag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  /**
   * Final module whose provider method builds the flag; this class adds only the lookup and null
   * check.
   */
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // No result is stored, so repeated calls reach the module again; a null flag throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOverrideOptInUxPositiveTextFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory(
        module, factoryProvider);  
  }
}
