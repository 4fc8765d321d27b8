/*
 * Hands the Boolean hook-offset-caching flag to injection; get() feeds the provider's
 * SafePhenotypeFlagFactory into the module's provideEnableHookOffsetCaching and returns the flag
 * it builds.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // Nothing is cached: two get() calls mean two factory lookups and two module calls. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEnableHookOffsetCaching(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static counterpart of the constructor, storing both arguments unchanged.
   */
  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory(
        module, factoryProvider);  
  }
}
