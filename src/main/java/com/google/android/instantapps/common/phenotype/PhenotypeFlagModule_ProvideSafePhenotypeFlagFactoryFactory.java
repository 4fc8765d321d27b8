/*
 * Adapts PhenotypeFlagModule.provideSafePhenotypeFlagFactory to Dagger's Factory interface. It
 * turns the String from the injected mendelPackageNameProvider into the flag-factory type that the
 * other factories in this package take as their input.
 */
package com.google.android.instantapps.common.phenotype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory
    implements Factory<SafePhenotypeFlagFactory> {
  private final PhenotypeFlagModule module;
  private final Provider<String> mendelPackageNameProvider;

  public PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory(
      PhenotypeFlagModule module, Provider<String> mendelPackageNameProvider) {
    this.module = module;
    this.mendelPackageNameProvider = mendelPackageNameProvider;
  }

  /**
   * The String provider is read on every call, so the module method sees its current value. A null
   * return throws NullPointerException with the message below.
   */
  @Override
  public SafePhenotypeFlagFactory get() {
    return Preconditions.checkNotNull(
        module.provideSafePhenotypeFlagFactory(mendelPackageNameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafePhenotypeFlagFactory> create(
      PhenotypeFlagModule module, Provider<String> mendelPackageNameProvider) {
    return new PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory(
        module, mendelPackageNameProvider);
  }
}
