/*
 * Supplies the Boolean crash-redirection flag to Dagger injection by handing a
 * SafePhenotypeFlagFactory from the held provider to the module's
 * provideEnableCrashRedirectionFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // Every get() looks up the factory and calls the module again, with nothing cached here; a
    // null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEnableCrashRedirectionFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static entry point that only wraps both arguments; the provider is not read until get().
   */
  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory(
        module, factoryProvider);  
  }
}
