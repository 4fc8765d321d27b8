/*
 * Supplies the Long millis-between-opt-in flag: get() resolves a SafePhenotypeFlagFactory and lets
 * the module's provideMillisBetweenOptInFlag construct the flag from it.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory implements Factory<SafePhenotypeFlag<Long>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Long> get() {    
    // Repeated calls repeat both the lookup and the module call, since nothing is stored between
    // them; a null flag throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMillisBetweenOptInFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static equivalent of the constructor; neither argument is checked for null here.
   */
  public static Factory<SafePhenotypeFlag<Long>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory(
        module, factoryProvider);  
  }
}
