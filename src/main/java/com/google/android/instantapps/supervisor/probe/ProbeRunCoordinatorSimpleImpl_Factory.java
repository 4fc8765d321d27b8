/*
 * Builds ProbeRunCoordinatorSimpleImpl from four providers. get() calls the constructor with one
 * value from each provider, then sets the three injectable fields again through the members
 * injector, taking a further value from each of those providers. The context provider is read once
 * per get() and the other three twice, so with unscoped providers the fields end up holding the
 * second instances.
 */
package com.google.android.instantapps.supervisor.probe;

import android.content.Context;

import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProbeRunCoordinatorSimpleImpl_Factory implements Factory<ProbeRunCoordinatorSimpleImpl> {
  /**
   * One provider per constructor argument. create() only wraps the providers; nothing is fetched
   * until get() is called.
   */
  private final Provider<Context> contextProvider;
  private final Provider<TaskListClient> taskListClientAndClientProvider;
  private final Provider<AidlScraper> aidlScraperAndScraperProvider;
  private final Provider<SmokeTestRunner> smokeTestRunnerAndRunnerProvider;

  public ProbeRunCoordinatorSimpleImpl_Factory(Provider<Context> contextProvider,
      Provider<TaskListClient> taskListClientAndClientProvider,
      Provider<AidlScraper> aidlScraperAndScraperProvider,
      Provider<SmokeTestRunner> smokeTestRunnerAndRunnerProvider) {  
    this.contextProvider = contextProvider;
    this.taskListClientAndClientProvider = taskListClientAndClientProvider;
    this.aidlScraperAndScraperProvider = aidlScraperAndScraperProvider;
    this.smokeTestRunnerAndRunnerProvider = smokeTestRunnerAndRunnerProvider;
  }

  @Override
  public ProbeRunCoordinatorSimpleImpl get() {  
    // Construction must come first, because the members injector writes into the finished
    // instance. probesState is set only here, from the context.
    ProbeRunCoordinatorSimpleImpl instance = new ProbeRunCoordinatorSimpleImpl(contextProvider.get(), taskListClientAndClientProvider.get(), aidlScraperAndScraperProvider.get(), smokeTestRunnerAndRunnerProvider.get());
    // Overwrites the field the constructor has just set.
    ProbeRunCoordinatorSimpleImpl_MembersInjector.injectTaskListClient(instance, taskListClientAndClientProvider.get());
    ProbeRunCoordinatorSimpleImpl_MembersInjector.injectAidlScraper(instance, aidlScraperAndScraperProvider.get());
    ProbeRunCoordinatorSimpleImpl_MembersInjector.injectSmokeTestRunner(instance, smokeTestRunnerAndRunnerProvider.get());
    return instance;
  }

  public static Factory<ProbeRunCoordinatorSimpleImpl> create(Provider<Context> contextProvider,
      Provider<TaskListClient> taskListClientAndClientProvider,
      Provider<AidlScraper> aidlScraperAndScraperProvider,
      Provider<SmokeTestRunner> smokeTestRunnerAndRunnerProvider) {  
    return new ProbeRunCoordinatorSimpleImpl_Factory(contextProvider, taskListClientAndClientProvider, aidlScraperAndScraperProvider, smokeTestRunnerAndRunnerProvider);
  }
}
