/*
 * Builds the Boolean GPU-proxying flag on demand: get() obtains a SafePhenotypeFlagFactory from
 * the provider and passes it to the module's provideEnableGpuProxyingFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // The module method must not return null; if it does, checkNotNull throws NullPointerException
    // instead of handing null to the dependent.
    return Preconditions.checkNotNull(
        module.provideEnableGpuProxyingFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Equivalent to the constructor; nothing is resolved until get() runs.
   */
  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory(
        module, factoryProvider);  
  }
}
