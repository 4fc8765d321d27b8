/*
 * Serves PhenotypeFlagModule.provideDisabledInstantApps through dagger's Factory interface,
 * pairing the module with a Provider of SafePhenotypeFlagFactory.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideDisabledInstantAppsFactory
    implements Factory<SafePhenotypeFlag<List<String>>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideDisabledInstantAppsFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<List<String>> get() {
    // Every call requests a factory from the Provider and builds a new list flag through the
    // module. checkNotNull throws NullPointerException with the message below if the module method
    // returns null.
    return Preconditions.checkNotNull(
        module.provideDisabledInstantApps(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<List<String>>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideDisabledInstantAppsFactory(module, factoryProvider);
  }
}
