/*
 * Gives Dagger a way to build InstantAppFlagUpdater from four providers, one for each constructor
 * argument. get() asks every provider for a value on each call and passes the values in
 * constructor order, so each call yields a new updater. create() is a static shortcut to the
 * constructor.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.ExperimentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantAppFlagUpdater_Factory
    implements Factory<InstantAppFlagUpdater> {
  private final Provider<Context> contextProvider;

  private final Provider<InstantAppFlagUpdater.FlagCommitter> flagCommitterProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  /**
   * The providers are stored but not called, so no dependency is resolved until get() runs.
   */
  public InstantAppFlagUpdater_Factory(
      Provider<Context> contextProvider,
      Provider<InstantAppFlagUpdater.FlagCommitter> flagCommitterProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.contextProvider = contextProvider;
    this.flagCommitterProvider = flagCommitterProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  @Override
  public InstantAppFlagUpdater get() {
    // The argument order must match the InstantAppFlagUpdater constructor: context, flag
    // committer, experiment manager, then logging context.
    return new InstantAppFlagUpdater(
        contextProvider.get(),
        flagCommitterProvider.get(),
        experimentManagerProvider.get(),
        baseLoggingContextProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as
   * Factory<InstantAppFlagUpdater>.
   */
  public static Factory<InstantAppFlagUpdater> create(
      Provider<Context> contextProvider,
      Provider<InstantAppFlagUpdater.FlagCommitter> flagCommitterProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider) {
    return new InstantAppFlagUpdater_Factory(
        contextProvider, flagCommitterProvider, experimentManagerProvider, baseLoggingContextProvider);
  }
}
