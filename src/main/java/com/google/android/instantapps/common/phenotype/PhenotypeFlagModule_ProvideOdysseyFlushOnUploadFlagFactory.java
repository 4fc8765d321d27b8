/*
 * Supplies the Boolean flush-on-upload flag by feeding a SafePhenotypeFlagFactory from the
 * provider into the module's provideOdysseyFlushOnUploadFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  /**
   * A provider rather than an instance, so the factory is obtained only when get() runs.
   */
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {    
    // Null from the module becomes a NullPointerException with the message below instead of a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideOdysseyFlushOnUploadFlag(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static factory method matching the constructor.
   */
  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module,
      Provider<SafePhenotypeFlagFactory> factoryProvider) {  
    return new PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory(
        module, factoryProvider);  
  }
}
