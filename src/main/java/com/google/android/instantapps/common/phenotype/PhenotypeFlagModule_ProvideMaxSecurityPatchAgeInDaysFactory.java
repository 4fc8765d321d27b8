/*
 * Supplies the Integer max-security-patch-age flag: the module's provideMaxSecurityPatchAgeInDays
 * builds it from a SafePhenotypeFlagFactory taken from the provider.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Thin forwarder: it adds only the deferred factory lookup and the null check around the module
 * call.
 */
public final class PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // A null flag from the module throws NullPointerException, so dependents never receive null
    // through this path.
    return Preconditions.checkNotNull(
        module.provideMaxSecurityPatchAgeInDays(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory(
        module, factoryProvider);  
  }
}
