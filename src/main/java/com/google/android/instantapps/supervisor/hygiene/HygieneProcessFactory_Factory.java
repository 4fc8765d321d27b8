/*
 * Dagger factory for HygieneProcessFactory, which uses only field injection. It builds the object
 * with its no-argument constructor, then fills all twelve fields through the static setters of
 * HygieneProcessFactory_MembersInjector. It keeps one provider per field and asks each for a value
 * on every build, so whether builds share step objects depends on how those providers are scoped.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class HygieneProcessFactory_Factory implements Factory<HygieneProcessFactory> {
  private Provider<AppCleanupStep> appCleanupProvider;

  private Provider<BaseLoggingContext> baseLoggingContextProvider;

  private Provider<EnforceKillSwitchStep> enforceKillSwitchProvider;

  private Provider<ExecutorService> executorProvider;

  private Provider<FetchAccountStep> fetchAccountProvider;

  private Provider<FlushLogsStep> flushLogsProvider;

  private Provider<LogBrowserInfoStep> logBrowserInfoStepProvider;

  private Provider<LogGraphicsStatsStep> logGraphicsStatsStepProvider;

  private Provider<LogHygieneStartedStep> logHygieneStartedProvider;

  private Provider<RunProbesStep> runProbesProvider;

  private Provider<SpeedbumpOptInHygieneStep> speedbumpOptInHygieneProvider;

  private Provider<UpdateUserPrefsStep> updateUserPrefsProvider;

  /**
   * Parameters are in alphabetical order of their names, not in chain order; every parameter has a
   * distinct type, so a swapped argument fails to compile.
   */
  public HygieneProcessFactory_Factory(
      Provider<AppCleanupStep> appCleanupProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<EnforceKillSwitchStep> enforceKillSwitchProvider,
      Provider<ExecutorService> executorProvider,
      Provider<FetchAccountStep> fetchAccountProvider,
      Provider<FlushLogsStep> flushLogsProvider,
      Provider<LogBrowserInfoStep> logBrowserInfoStepProvider,
      Provider<LogGraphicsStatsStep> logGraphicsStatsStepProvider,
      Provider<LogHygieneStartedStep> logHygieneStartedProvider,
      Provider<RunProbesStep> runProbesProvider,
      Provider<SpeedbumpOptInHygieneStep> speedbumpOptInHygieneProvider,
      Provider<UpdateUserPrefsStep> updateUserPrefsProvider) {
    this.appCleanupProvider = appCleanupProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.enforceKillSwitchProvider = enforceKillSwitchProvider;
    this.executorProvider = executorProvider;
    this.fetchAccountProvider = fetchAccountProvider;
    this.flushLogsProvider = flushLogsProvider;
    this.logBrowserInfoStepProvider = logBrowserInfoStepProvider;
    this.logGraphicsStatsStepProvider = logGraphicsStatsStepProvider;
    this.logHygieneStartedProvider = logHygieneStartedProvider;
    this.runProbesProvider = runProbesProvider;
    this.speedbumpOptInHygieneProvider = speedbumpOptInHygieneProvider;
    this.updateUserPrefsProvider = updateUserPrefsProvider;
  }

  @Override
  public HygieneProcessFactory get() {  
    // Built without arguments first; every field is null until the setters below run, so the
    // instance must not be used before get() returns.
    HygieneProcessFactory instance = newHygieneProcessFactory();
    // Setter order follows the field declarations, not the step order. Run order comes only from
    // makeHygieneProcessFuture, so reordering these calls changes nothing about execution.
    HygieneProcessFactory_MembersInjector.injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
    HygieneProcessFactory_MembersInjector.injectExecutor(instance, executorProvider.get());
    HygieneProcessFactory_MembersInjector.injectLogHygieneStarted(instance, logHygieneStartedProvider.get());
    HygieneProcessFactory_MembersInjector.injectLogBrowserInfoStep(instance, logBrowserInfoStepProvider.get());
    HygieneProcessFactory_MembersInjector.injectFetchAccount(instance, fetchAccountProvider.get());
    HygieneProcessFactory_MembersInjector.injectUpdateUserPrefs(instance, updateUserPrefsProvider.get());
    HygieneProcessFactory_MembersInjector.injectLogGraphicsStatsStep(instance, logGraphicsStatsStepProvider.get());
    HygieneProcessFactory_MembersInjector.injectAppCleanup(instance, appCleanupProvider.get());
    HygieneProcessFactory_MembersInjector.injectRunProbes(instance, runProbesProvider.get());
    HygieneProcessFactory_MembersInjector.injectFlushLogs(instance, flushLogsProvider.get());
    HygieneProcessFactory_MembersInjector.injectEnforceKillSwitch(instance, enforceKillSwitchProvider.get());
    HygieneProcessFactory_MembersInjector.injectSpeedbumpOptInHygiene(instance, speedbumpOptInHygieneProvider.get());
    // Each build calls every provider exactly once. A new field in HygieneProcessFactory needs a
    // provider, a constructor parameter and a setter call here, or that field stays null.
    return instance;
  }

  /**
   * Static so callers can construct the bare object without a factory; the result has no fields
   * injected.
   */
  public static HygieneProcessFactory newHygieneProcessFactory() {  
    return new HygieneProcessFactory();
  }
}
