/*
 * Sets the package-private fields of HygieneProcessFactory, with one static method per field, each
 * a plain assignment with no null check. injectMembers does nothing, so an instance passed only to
 * it keeps every field null; here, only the static setters fill fields.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class HygieneProcessFactory_MembersInjector implements MembersInjector<HygieneProcessFactory> {
  /**
   * Part of the MembersInjector contract but performs no work; the factory's get() calls the
   * static setters instead.
   */
  @Override
  public void injectMembers(HygieneProcessFactory instance) {  
    // Members are injected through the static inject methods.
  }

  /**
   * These setters rely on the fields being non-private and in the same package; making a field
   * private or final breaks them.
   */
  public static void injectBaseLoggingContext(HygieneProcessFactory instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  public static void injectExecutor(HygieneProcessFactory instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectLogHygieneStarted(HygieneProcessFactory instance, LogHygieneStartedStep logHygieneStarted) {
    instance.logHygieneStarted = logHygieneStarted;
  }

  public static void injectLogBrowserInfoStep(HygieneProcessFactory instance, LogBrowserInfoStep logBrowserInfoStep) {
    instance.logBrowserInfoStep = logBrowserInfoStep;
  }

  public static void injectFetchAccount(HygieneProcessFactory instance, FetchAccountStep fetchAccount) {
    instance.fetchAccount = fetchAccount;
  }

  public static void injectUpdateUserPrefs(HygieneProcessFactory instance, UpdateUserPrefsStep updateUserPrefs) {
    instance.updateUserPrefs = updateUserPrefs;
  }

  public static void injectLogGraphicsStatsStep(HygieneProcessFactory instance, LogGraphicsStatsStep logGraphicsStatsStep) {
    instance.logGraphicsStatsStep = logGraphicsStatsStep;
  }

  public static void injectAppCleanup(HygieneProcessFactory instance, AppCleanupStep appCleanup) {
    instance.appCleanup = appCleanup;
  }

  public static void injectRunProbes(HygieneProcessFactory instance, RunProbesStep runProbes) {
    instance.runProbes = runProbes;
  }

  public static void injectFlushLogs(HygieneProcessFactory instance, FlushLogsStep flushLogs) {
    instance.flushLogs = flushLogs;
  }

  public static void injectEnforceKillSwitch(HygieneProcessFactory instance, EnforceKillSwitchStep enforceKillSwitch) {
    instance.enforceKillSwitch = enforceKillSwitch;
  }

  /**
   * Replaces any value already set; calling a setter twice keeps the last value.
   */
  public static void injectSpeedbumpOptInHygiene(HygieneProcessFactory instance, SpeedbumpOptInHygieneStep speedbumpOptInHygiene) {
    instance.speedbumpOptInHygiene = speedbumpOptInHygiene;
  }
}
