/*
 * Builds the hygiene run as a future. The injected steps are added to a FunctionChainer, given the
 * injected executor, in a fixed order, and the future's result is a HygieneContext.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.async.FunctionChainer;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * A factory that creates {@link ListenableFuture} to perform hygiene tasks.
 */
public class HygieneProcessFactory {

  @Inject BaseLoggingContext baseLoggingContext;
  @Inject ExecutorService executor;
  @Inject LogHygieneStartedStep logHygieneStarted;
  @Inject LogBrowserInfoStep logBrowserInfoStep;
  @Inject FetchAccountStep fetchAccount;
  @Inject UpdateUserPrefsStep updateUserPrefs;
  @Inject LogGraphicsStatsStep logGraphicsStatsStep;
  @Inject AppCleanupStep appCleanup;
  @Inject RunProbesStep runProbes;
  @Inject FlushLogsStep flushLogs;
  @Inject EnforceKillSwitchStep enforceKillSwitch;
  @Inject SpeedbumpOptInHygieneStep speedbumpOptInHygiene;

  @Inject
  public HygieneProcessFactory() {}

  /**
   * Order matters: fetchAccount fills context.account before updateUserPrefs and later steps run,
   * flushLogs comes after the logging, cleanup and probe steps, and the kill switch is applied
   * last. The step objects are fields, so every future built here reuses them along with their
   * per-run HygieneStep state.
   */
  public ListenableFuture<HygieneContext> makeHygieneProcessFuture(HygieneContext hygieneContext) {
    return FunctionChainer.create(hygieneContext, executor)
        .add(logHygieneStarted)
        .add(logBrowserInfoStep)
        .add(speedbumpOptInHygiene)
        .add(fetchAccount)
        .add(updateUserPrefs)
        .add(logGraphicsStatsStep)
        .add(appCleanup)
        .add(runProbes)
        .add(flushLogs)
        .add(enforceKillSwitch)
        .toFuture();
  }
}
