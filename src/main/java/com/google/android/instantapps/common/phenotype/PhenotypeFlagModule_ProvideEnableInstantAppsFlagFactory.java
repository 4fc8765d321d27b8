/*
 * Supplies the Boolean instant-apps enable flag: each get() asks the provider for a
 * SafePhenotypeFlagFactory, then lets the module's provideEnableInstantAppsFlag build the flag
 * from it.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  /**
   * Module instance whose provider method does the actual flag construction; this class only
   * forwards to it.
   */
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // Rejects a null module result with NullPointerException rather than returning it.
    return Preconditions.checkNotNull(
        module.provideEnableInstantAppsFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory(
        module, factoryProvider);  
  }
}
