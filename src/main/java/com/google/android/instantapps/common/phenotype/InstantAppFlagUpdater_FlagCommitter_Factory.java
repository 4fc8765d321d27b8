/*
 * Builds InstantAppFlagUpdater.FlagCommitter for Dagger from a Context provider and a String
 * provider for mendelPackageName. get() calls both providers each time, so each call yields a new
 * committer.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantAppFlagUpdater_FlagCommitter_Factory
    implements Factory<InstantAppFlagUpdater.FlagCommitter> {
  private final Provider<Context> contextProvider;

  /**
   * Any bound String provider is accepted here; its value becomes the package name that
   * FlagCommitter passes to PhenotypeFlagCommitter.
   */
  private final Provider<String> mendelPackageNameProvider;

  public InstantAppFlagUpdater_FlagCommitter_Factory(
      Provider<Context> contextProvider, Provider<String> mendelPackageNameProvider) {
    this.contextProvider = contextProvider;
    this.mendelPackageNameProvider = mendelPackageNameProvider;
  }

  @Override
  public InstantAppFlagUpdater.FlagCommitter get() {
    return new InstantAppFlagUpdater.FlagCommitter(
        contextProvider.get(), mendelPackageNameProvider.get());
  }

  public static Factory<InstantAppFlagUpdater.FlagCommitter> create(
      Provider<Context> contextProvider, Provider<String> mendelPackageNameProvider) {
    return new InstantAppFlagUpdater_FlagCommitter_Factory(contextProvider, mendelPackageNameProvider);
  }
}
