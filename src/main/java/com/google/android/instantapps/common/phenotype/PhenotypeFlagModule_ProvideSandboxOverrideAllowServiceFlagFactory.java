/*
 * Gives Dagger a Factory for the Boolean flag built by
 * PhenotypeFlagModule.provideSandboxOverrideAllowServiceFlag, fetching the flag factory it needs
 * from factoryProvider on each get. Its output type matches the allowService input of
 * ProvideSandboxOverrideFactory.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory
    implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The module method is invoked anew on every call. A null result raises NullPointerException
   * with the message below.
   */
  @Override
  public SafePhenotypeFlag<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideSandboxOverrideAllowServiceFlag(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory(
        module, factoryProvider);
  }
}
