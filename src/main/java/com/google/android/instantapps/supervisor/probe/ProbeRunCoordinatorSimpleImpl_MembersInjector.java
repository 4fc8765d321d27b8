/*
 * Sets the three @Inject fields of an existing ProbeRunCoordinatorSimpleImpl by direct assignment,
 * which works because the fields are package-private and this class is in the same package.
 * injectMembers pulls one value from each provider. The static inject methods take values
 * directly, and the coordinator's factory also calls them after construction.
 */
package com.google.android.instantapps.supervisor.probe;

import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProbeRunCoordinatorSimpleImpl_MembersInjector implements MembersInjector<ProbeRunCoordinatorSimpleImpl> {
  private final Provider<TaskListClient> taskListClientProvider;
  private final Provider<AidlScraper> aidlScraperAndScraperProvider;
  private final Provider<SmokeTestRunner> smokeTestRunnerAndRunnerProvider;

  public ProbeRunCoordinatorSimpleImpl_MembersInjector(
      Provider<TaskListClient> taskListClientProvider,
      Provider<AidlScraper> aidlScraperAndScraperProvider,
      Provider<SmokeTestRunner> smokeTestRunnerAndRunnerProvider) {  
    this.taskListClientProvider = taskListClientProvider;
    this.aidlScraperAndScraperProvider = aidlScraperAndScraperProvider;
    this.smokeTestRunnerAndRunnerProvider = smokeTestRunnerAndRunnerProvider;
  }

  @Override
  public void injectMembers(ProbeRunCoordinatorSimpleImpl instance) {  
  // A null target fails with a NullPointerException before any provider is asked for a value.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectTaskListClient(instance, taskListClientProvider.get());
    injectAidlScraper(instance, aidlScraperAndScraperProvider.get());
    injectSmokeTestRunner(instance, smokeTestRunnerAndRunnerProvider.get());

  }

  /**
   * A plain assignment with no null check: whatever the caller passes replaces the current field
   * value.
   */
  public static void injectTaskListClient(
      ProbeRunCoordinatorSimpleImpl instance, TaskListClient taskListClient) {
    instance.taskListClient = taskListClient;
  }

  public static void injectAidlScraper(
      ProbeRunCoordinatorSimpleImpl instance, AidlScraper aidlScraper) {
    instance.aidlScraper = aidlScraper;
  }

  public static void injectSmokeTestRunner(
      ProbeRunCoordinatorSimpleImpl instance, SmokeTestRunner smokeTestRunner) {
    instance.smokeTestRunner = smokeTestRunner;
  }
}
