/*
 * Adapts PhenotypeFlagModule.provideTaskListFlag to Dagger. It gives out a flag whose value type
 * is byte[], built from a flag factory fetched from factoryProvider on each get.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideTaskListFlagFactory
    implements Factory<SafePhenotypeFlag<byte[]>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideTaskListFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Only the flag object is null-checked; its byte[] contents are not inspected here. A null
   * triggers a NullPointerException with the message below.
   */
  @Override
  public SafePhenotypeFlag<byte[]> get() {
    return Preconditions.checkNotNull(
        module.provideTaskListFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<byte[]>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideTaskListFlagFactory(module, factoryProvider);
  }
}
