/*
 * Provides a PlayEventLogger.Configuration instead of a flag: get() fetches a
 * SafePhenotypeFlagFactory and passes it to the module's provideOdysseyConfiguration, which
 * assembles the configuration.
 */
package com.google.android.instantapps.common.phenotype;

import com.google.android.play.analytics.PlayEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its output type is the logger configuration, though its only input is still the flag factory.
 */
public final class PhenotypeFlagModule_ProvideOdysseyConfigurationFactory implements Factory<PlayEventLogger.Configuration> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOdysseyConfigurationFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PlayEventLogger.Configuration get() {    
    // A null configuration throws NullPointerException; no instance is kept, so every get() calls
    // the module again.
    return Preconditions.checkNotNull(
        module.provideOdysseyConfiguration(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<PlayEventLogger.Configuration> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOdysseyConfigurationFactory(
        module, factoryProvider);  
  }
}
