/*
 * Adapts PhenotypeFlagModule.provideAddAppTaskWorkaroundOEMs to dagger's Factory interface: the
 * constructor stores the module and a SafePhenotypeFlagFactory Provider, and get() combines them.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory
    implements Factory<SafePhenotypeFlag<List<String>>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<List<String>> get() {
    // Each call takes a factory from the Provider and asks the module for a new flag, with nothing
    // cached in this class; a null result throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAddAppTaskWorkaroundOEMs(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<List<String>>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory(module, factoryProvider);
  }
}
