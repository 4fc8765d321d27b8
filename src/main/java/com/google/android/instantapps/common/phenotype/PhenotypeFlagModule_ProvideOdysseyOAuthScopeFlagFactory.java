/*
 * Provides the String-valued OAuth-scope flag: get() passes the provider's
 * SafePhenotypeFlagFactory to the module's provideOdysseyOAuthScopeFlag and returns the result.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory implements Factory<SafePhenotypeFlag<String>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<String> get() {    
    // This checks only the flag object for null, not the String it later yields; a null flag
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOdysseyOAuthScopeFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Builds the factory from its two dependencies without resolving them.
   */
  public static Factory<SafePhenotypeFlag<String>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory(
        module, factoryProvider);  
  }
}
