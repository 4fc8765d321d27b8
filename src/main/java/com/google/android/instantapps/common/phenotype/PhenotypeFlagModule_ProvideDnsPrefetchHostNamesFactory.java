/*
 * Hands PhenotypeFlagModule.provideDnsPrefetchHostNames to dagger as a Factory; create is a static
 * shortcut for the constructor and takes the same two arguments.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory
    implements Factory<SafePhenotypeFlag<List<String>>> {
  private final PhenotypeFlagModule module;

  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SafePhenotypeFlag<List<String>> get() {
    // The module method runs anew on each get() with the Provider's current factory, so callers
    // get a fresh list flag each time. A null result fails with NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        module.provideDnsPrefetchHostNames(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<List<String>>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory(module, factoryProvider);
  }
}
