/*
 * Supplies MethodParamTransformer objects for injection by pulling both of its collaborators from
 * providers at the moment each instance is built.
 */
package com.google.android.instantapps.supervisor.ipc.transformer;

import javax.inject.Provider;

public final class MethodParamTransformer_Factory implements
    Provider<MethodParamTransformer> {
  private final Provider<PackageAndUidParamTransformer> packageAndUidParamTransformerProvider;
  private final Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;

  public MethodParamTransformer_Factory(
      Provider<PackageAndUidParamTransformer> packageAndUidParamTransformerProvider,
      Provider<ParcelableParamTransformer> parcelableParamTransformerProvider) {
    this.packageAndUidParamTransformerProvider = packageAndUidParamTransformerProvider;
    this.parcelableParamTransformerProvider = parcelableParamTransformerProvider;
  }

  @Override
  public MethodParamTransformer get() {
    // Each call asks both providers again and builds a new MethodParamTransformer; whether
    // collaborators are shared depends only on what those providers return.
    return newInstance(
        packageAndUidParamTransformerProvider.get(), parcelableParamTransformerProvider.get());
  }

  /**
   * Only wraps the providers; no transformer is built until get is called.
   */
  public static MethodParamTransformer_Factory create(
      Provider<PackageAndUidParamTransformer> packageAndUidParamTransformerProvider,
      Provider<ParcelableParamTransformer> parcelableParamTransformerProvider) {
    return new MethodParamTransformer_Factory(
        packageAndUidParamTransformerProvider, parcelableParamTransformerProvider);
  }

  /**
   * Builds an instance directly from ready collaborators without providers, the same path get goes
   * through.
   */
  public static MethodParamTransformer newInstance(
      PackageAndUidParamTransformer packageAndUidParamTransformer,
      ParcelableParamTransformer parcelableParamTransformer) {
    return new MethodParamTransformer(packageAndUidParamTransformer, parcelableParamTransformer);
  }
}
