/*
 * Bridges PhenotypeFlagModule.provideDownloadDisabledMobileNetworks to dagger's Factory interface,
 * keeping the module and a flag-factory Provider for use in get().
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory
    implements Factory<SafePhenotypeFlag<List<String>>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> flagFactoryProvider;

  public PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> flagFactoryProvider) {
    this.module = module;
    this.flagFactoryProvider = flagFactoryProvider;
  }

  @Override
  public SafePhenotypeFlag<List<String>> get() {
    // This class caches no result, so each call asks the Provider for a factory and the module for
    // a new list flag. If the module returns null, checkNotNull throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDownloadDisabledMobileNetworks(flagFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<List<String>>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> flagFactoryProvider) {
    return new PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory(
        module, flagFactoryProvider);
  }
}
