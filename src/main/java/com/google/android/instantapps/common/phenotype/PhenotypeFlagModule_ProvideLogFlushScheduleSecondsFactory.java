/*
 * Provides the Long log-flush-schedule flag by running the module's provideLogFlushScheduleSeconds
 * on a SafePhenotypeFlagFactory fetched from the provider at each get().
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory implements Factory<SafePhenotypeFlag<Long>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Long> get() {    
    // No caching happens here, so repeated injections call the module again; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLogFlushScheduleSeconds(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Wraps the module and provider without touching either; resolution waits for get().
   */
  public static Factory<SafePhenotypeFlag<Long>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory(
        module, factoryProvider);  
  }
}
