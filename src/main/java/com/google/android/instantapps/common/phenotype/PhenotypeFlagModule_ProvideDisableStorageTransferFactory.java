/*
 * Wraps PhenotypeFlagModule.provideDisableStorageTransfer in a dagger Factory; get() feeds a
 * factory from the stored Provider into that module method.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideDisableStorageTransferFactory
    implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideDisableStorageTransferFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<Boolean> get() {
    // Nothing is cached, so each get() runs the module method again and returns a new Boolean
    // flag. A null return is turned into a NullPointerException with the given message rather than
    // passed on.
    return Preconditions.checkNotNull(
        module.provideDisableStorageTransfer(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideDisableStorageTransferFactory(module, factoryProvider);
  }
}
