/*
 * Adapts PhenotypeFlagModule.provideReportEnabledState to Dagger's Factory interface. Each get
 * call pulls a flag factory from the injected provider, passes it to the module method and returns
 * the Boolean flag it builds, refusing a null result.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideReportEnabledStateFactory
    implements Factory<SafePhenotypeFlag<Boolean>> {
  private final PhenotypeFlagModule module;
  private final Provider<SafePhenotypeFlagFactory> factoryProvider;

  public PhenotypeFlagModule_ProvideReportEnabledStateFactory(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Nothing is cached here, so the module method runs again on every call. A null result becomes a
   * NullPointerException carrying the message below.
   */
  @Override
  public SafePhenotypeFlag<Boolean> get() {
    return Preconditions.checkNotNull(
        module.provideReportEnabledState(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlag<Boolean>> create(
      PhenotypeFlagModule module, Provider<SafePhenotypeFlagFactory> factoryProvider) {
    return new PhenotypeFlagModule_ProvideReportEnabledStateFactory(module, factoryProvider);
  }
}
