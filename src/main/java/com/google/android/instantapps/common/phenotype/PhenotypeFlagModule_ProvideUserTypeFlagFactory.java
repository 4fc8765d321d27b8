/*
 * Adapts PhenotypeFlagModule.provideUserTypeFlag to Dagger's Factory interface, returning an
 * Integer flag built from a flag factory that factoryProvider supplies on each get.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideUserTypeFlagFactory
    implements Factory<SafePhenotypeFlag<Integer>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideUserTypeFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only the flag object is checked for null; the Integer it holds is not read here. Every call
   * repeats the module call.
   */
  @Override
  public SafePhenotypeFlag<Integer> get() {
    return Preconditions.checkNotNull(
        module.provideUserTypeFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as Factory.
   */
  public static Factory<SafePhenotypeFlag<Integer>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideUserTypeFlagFactory(module, factoryProvider);
  }
}
