/*
 * Supplies PackageAndUidParamTransformer objects for injection, taking the package and uid
 * transformers from providers each time one is built.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import javax.inject.Provider;

public final class PackageAndUidParamTransformer_Factory implements
    Provider<PackageAndUidParamTransformer> {
  private final Provider<PackageParamTransformer> packageParamTransformerProvider;
  private final Provider<UidParamTransformer> uidParamTransformerProvider;

  public PackageAndUidParamTransformer_Factory(
      Provider<PackageParamTransformer> packageParamTransformerProvider,
      Provider<UidParamTransformer> uidParamTransformerProvider) {
    this.packageParamTransformerProvider = packageParamTransformerProvider;
    this.uidParamTransformerProvider = uidParamTransformerProvider;
  }

  @Override
  public PackageAndUidParamTransformer get() {
    // Every call fetches from both providers and constructs a fresh combined transformer, passing
    // package first and uid second to match the constructor.
    return newInstance(
        packageParamTransformerProvider.get(), uidParamTransformerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public static PackageAndUidParamTransformer_Factory create(
      Provider<PackageParamTransformer> packageParamTransformerProvider,
      Provider<UidParamTransformer> uidParamTransformerProvider) {
    return new PackageAndUidParamTransformer_Factory(
        packageParamTransformerProvider, uidParamTransformerProvider);
  }

  /**
   * Constructs directly from ready transformers, bypassing providers; get delegates here.
   */
  public static PackageAndUidParamTransformer newInstance(
      PackageParamTransformer packageParamTransformer,
      UidParamTransformer uidParamTransformer) {
    return new PackageAndUidParamTransformer(packageParamTransformer, uidParamTransformer);
  }
}
