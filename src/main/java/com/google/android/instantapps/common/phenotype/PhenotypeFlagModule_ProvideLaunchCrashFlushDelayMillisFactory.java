/*
 * Supplies the Integer launch-crash flush-delay flag: get() resolves a SafePhenotypeFlagFactory
 * and passes it to the module's provideLaunchCrashFlushDelayMillis, returning the flag unchanged
 * when non-null.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;

  /**
   * Holds the provider rather than a factory instance so the lookup waits until get().
   */
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Integer> get() {    
    // Each call repeats the lookup and module call; a null return raises NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideLaunchCrashFlushDelayMillis(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory(
        module, factoryProvider);  
  }
}
