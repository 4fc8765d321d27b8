/*
 * Builds a new PhenotypeHelper on every get call, pulling each of the six constructor arguments
 * from its own Provider at that moment. Nothing is cached here, so two get calls yield two
 * separate helpers unless a provider itself hands back shared objects. create is a static shortcut
 * that calls the constructor with the same providers.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.usercontext.UserContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhenotypeHelper_Factory implements Factory<PhenotypeHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  private final Provider<PhenotypeApi> phenotypeApiProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<InstantAppFlagUpdater> instantAppFlagUpdaterProvider;

  /**
   * Supplies the package name string that the helper passes to every Phenotype register call and
   * logs when it is built.
   */
  private final Provider<String> mendelPackageNameProvider;

  public PhenotypeHelper_Factory(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<PhenotypeApi> phenotypeApiProvider,
      Provider<UserContext> userContextProvider,
      Provider<InstantAppFlagUpdater> instantAppFlagUpdaterProvider,
      Provider<String> mendelPackageNameProvider) {
    this.contextProvider = contextProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.phenotypeApiProvider = phenotypeApiProvider;
    this.userContextProvider = userContextProvider;
    this.instantAppFlagUpdaterProvider = instantAppFlagUpdaterProvider;
    this.mendelPackageNameProvider = mendelPackageNameProvider;
  }

  @Override
  public PhenotypeHelper get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order on each call.
    return new PhenotypeHelper(
        contextProvider.get(),
        baseLoggingContextProvider.get(),
        phenotypeApiProvider.get(),
        userContextProvider.get(),
        instantAppFlagUpdaterProvider.get(),
        mendelPackageNameProvider.get());
  }

  public static Factory<PhenotypeHelper> create(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<PhenotypeApi> phenotypeApiProvider,
      Provider<UserContext> userContextProvider,
      Provider<InstantAppFlagUpdater> instantAppFlagUpdaterProvider,
      Provider<String> mendelPackageNameProvider) {
    // Behaves exactly like the public constructor; the providers are kept, not queried, until get
    // runs.
    return new PhenotypeHelper_Factory(
        contextProvider,
        baseLoggingContextProvider,
        phenotypeApiProvider,
        userContextProvider,
        instantAppFlagUpdaterProvider,
        mendelPackageNameProvider);
  }
}
