/*
 * Provides the Integer max-stack-trace-length flag by passing the provider's
 * SafePhenotypeFlagFactory to the module's provideMaxStackTraceLengthFlag on each get().
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory implements Factory<SafePhenotypeFlag<Integer>> {
  /**
   * Final, so the same module serves every get() call for the life of this object.
   */
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // The factory is fetched first, then the module builds the flag; null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMaxStackTraceLengthFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory(
        module, factoryProvider);  
  }
}
