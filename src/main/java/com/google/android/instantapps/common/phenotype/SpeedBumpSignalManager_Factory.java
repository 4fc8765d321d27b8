/*
 * Creates a new SpeedBumpSignalManager on each get call from three providers, a string flag, a
 * Context and an Executor, querying each provider per call.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SpeedBumpSignalManager_Factory implements Factory<SpeedBumpSignalManager> {
  /**
   * Its value is read by the manager as a comma-separated list of package names whose launches
   * skip the speed bump.
   */
  private final Provider<SafePhenotypeFlag<String>> trustedPackagesFlagProvider;

  private final Provider<Context> contextProvider;

  /**
   * The manager runs the Google-signature check on this executor and posts the answer back to the
   * main looper.
   */
  private final Provider<Executor> workerThreadExecutorProvider;

  public SpeedBumpSignalManager_Factory(
      Provider<SafePhenotypeFlag<String>> trustedPackagesFlagProvider,
      Provider<Context> contextProvider,
      Provider<Executor> workerThreadExecutorProvider) {
    this.trustedPackagesFlagProvider = trustedPackagesFlagProvider;
    this.contextProvider = contextProvider;
    this.workerThreadExecutorProvider = workerThreadExecutorProvider;
  }

  @Override
  public SpeedBumpSignalManager get() {
    return new SpeedBumpSignalManager(
        trustedPackagesFlagProvider.get(),
        contextProvider.get(),
        workerThreadExecutorProvider.get());
  }

  public static Factory<SpeedBumpSignalManager> create(
      Provider<SafePhenotypeFlag<String>> trustedPackagesFlagProvider,
      Provider<Context> contextProvider,
      Provider<Executor> workerThreadExecutorProvider) {
    // Behaves like the constructor; no provider is queried until get runs.
    return new SpeedBumpSignalManager_Factory(
        trustedPackagesFlagProvider,
        contextProvider,
        workerThreadExecutorProvider);
  }
}
