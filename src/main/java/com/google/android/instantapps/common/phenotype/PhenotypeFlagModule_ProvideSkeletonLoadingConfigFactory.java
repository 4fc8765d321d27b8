/*
 * Supplies a SkeletonLoadingConfig to Dagger by passing a flag factory from factoryProvider to
 * PhenotypeFlagModule.provideSkeletonLoadingConfig. The result is a config object, not a single
 * SafePhenotypeFlag.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory
    implements Factory<SkeletonLoadingConfig> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Runs the module method on every call and rejects null with a NullPointerException carrying the
   * message below.
   */
  @Override
  public SkeletonLoadingConfig get() {
    return Preconditions.checkNotNull(
        module.provideSkeletonLoadingConfig(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkeletonLoadingConfig> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory(module, factoryProvider);
  }
}
