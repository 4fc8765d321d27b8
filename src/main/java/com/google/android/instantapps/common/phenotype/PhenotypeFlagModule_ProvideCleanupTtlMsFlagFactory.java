/*
 * Exposes PhenotypeFlagModule.provideCleanupTtlMsFlag as a dagger Factory; the static create
 * method and the constructor both wrap the same module and flag-factory Provider.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory
    implements Factory<SafePhenotypeFlag<Long>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

  public PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> flagFactoryProvider) {
    this.module = module;
    this.flagFactoryProvider = flagFactoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Long> get() {
    // A fresh Long flag is built on every get(), using whatever factory the Provider returns at
    // that moment; if the module returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideCleanupTtlMsFlag(flagFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Long>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> flagFactoryProvider) {
    return new PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory(module, flagFactoryProvider);
  }
}
