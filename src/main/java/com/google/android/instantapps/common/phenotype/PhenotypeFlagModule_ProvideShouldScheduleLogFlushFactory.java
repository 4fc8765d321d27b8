/*
 * Adapts PhenotypeFlagModule.provideShouldScheduleLogFlush to Dagger's Factory interface. It
 * passes the module a flag factory fetched from factoryProvider and returns the resulting Boolean
 * flag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory
    implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Nothing is cached, so every call runs the module method again. A null result becomes a
   * NullPointerException carrying the message below.
   */
  @Override
  public SafePhenotypeFlag<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideShouldScheduleLogFlush(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory(module, factoryProvider);
  }
}
