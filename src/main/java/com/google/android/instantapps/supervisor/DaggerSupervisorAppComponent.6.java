package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.backend.whapi.WhApiClient;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.gms.CommonModule_ProvideApplicationContextFactory;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext_Factory;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager;
import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideIsDevmanInstalledFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidesSynchronousBaseLoggingContextFactory;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.compat.queries.GpuInfoQuery;
import com.google.android.instantapps.supervisor.cleanup.AppCleanupStrategy_Factory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.android.instantapps.supervisor.hygiene.AppCleanupStep;
import com.google.android.instantapps.supervisor.hygiene.EnforceKillSwitchStep;
import com.google.android.instantapps.supervisor.hygiene.FetchAccountStep;
import com.google.android.instantapps.supervisor.hygiene.FlushLogsStep;
import com.google.android.instantapps.supervisor.hygiene.GcmNetworkManagerProvider;
import com.google.android.instantapps.supervisor.hygiene.GraphicsStatsLogBuilder;
import com.google.android.instantapps.supervisor.hygiene.HygieneComponent;
import com.google.android.instantapps.supervisor.hygiene.HygieneModule;
import com.google.android.instantapps.supervisor.hygiene.HygieneModule_ProvideHygienePreferencesFactory;
import com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory;
import com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory_Factory;
import com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory_MembersInjector;
import com.google.android.instantapps.supervisor.hygiene.HygieneTaskService;
import com.google.android.instantapps.supervisor.hygiene.HygieneTaskService_MembersInjector;
import com.google.android.instantapps.supervisor.hygiene.LogBrowserInfoStep;
import com.google.android.instantapps.supervisor.hygiene.LogGraphicsStatsStep;
import com.google.android.instantapps.supervisor.hygiene.LogHygieneStartedStep;
import com.google.android.instantapps.supervisor.hygiene.RunProbesStep;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygiene;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygieneStep;
import com.google.android.instantapps.supervisor.hygiene.UpdateUserPrefsStep;
import com.google.android.instantapps.supervisor.logging.LogFlushTaskService;
import com.google.android.instantapps.supervisor.logging.LogFlushTaskService_MembersInjector;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingComponent;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;
import com.google.android.instantapps.supervisor.storagetransfer.StorageServiceComponent;
import com.google.android.instantapps.supervisor.storagetransfer.StorageTransferService;
import com.google.android.instantapps.supervisor.storagetransfer.StorageTransferService_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Dagger component for the supervisor app. The nested subcomponents are inner classes and read
 * this object's provider fields directly. Those fields must therefore be assigned before any
 * subcomponent injects, or the first get() throws a NullPointerException.
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  private CommonModule commonModule;

  private Provider<Context> provideApplicationContextProvider2;

  private Provider<SharedPreferences> provideConfirmedAppsProvider;

  private Provider<DevManagerStatus> devManagerStatusProvider;

  private Provider<SafePhenotypeFlag<Long>> provideCleanupTtlMsFlagProvider;

  private Provider<Executor> provideForegroundWorkerThreadExecutorProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<EventLoggerManager> eventLoggerManagerProvider;

  private Provider eventIdGeneratorProvider;

  private LoggingModule loggingModule;

  private Provider<SafePhenotypeFlag<Boolean>> provideOdysseyFlushOnUploadFlagProvider;

  private Provider<SafePhenotypeFlag<Integer>> provideUserTypeFlagProvider;

  private Provider<SharedPreferences> provideOptInCountFileProvider;

  private Provider<Integer> provideSupervisorVersionCodeProvider;

  private Provider<Integer> providePhoneskyVersionCodeProvider;

  private Provider<LogFlushScheduler> provideLogFlushSchedulerProvider;

  private Provider<WhApiClient> provideWhApiClientProvider;

  private Provider<SafePhenotypeFlag<Boolean>> provideReportEnabledStateProvider;

  private Provider<KillSwitch> provideKillSwitchProvider;

  private Provider<GmsApiHelper> gmsApiHelperProvider;

  private Provider<AppRemover> appRemoverProvider;

  private Provider<SpeedbumpWithEmbeddedOptInController> speedbumpWithEmbeddedOptInControllerProvider;

  private Provider<ProbeRunCoordinator> provideProbeRunCoordinatorProvider;

  private SupervisorAppModule supervisorAppModule;

  private Provider<InstantAppsApi> provideInstantAppsApiProvider;

  private Provider<SafePhenotypeFlag<Long>> provideHygienePeriodMsFlagProvider;

  private Provider<SafePhenotypeFlag<Boolean>> provideEnableGraphicsStatsCollectionFlagProvider;

  private Provider<Clock> clockProvider;

  private Provider<ExecutorService> provideBackgroundWorkerThreadExecutorProvider;

  /**
   * Subcomponent that injects HygieneTaskService. It adds hygiene preferences and the speedbump
   * opt-in hygiene on top of the app-level bindings. Both are cached per instance of this class.
   */
  private final class HygieneComponentImpl implements HygieneComponent {
    private Provider<SharedPreferences> provideHygienePreferencesProvider;

    private Provider<SpeedbumpOptInHygiene> provideSpeedbumpOptInHygieneProvider;

    private HygieneComponentImpl(HygieneComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The preferences factory uses the builder's HygieneModule, which build() always sets,
     * together with the parent's application context provider.
     */
    private void initialize(final HygieneComponentBuilder builder) {
      // SingleCheck keeps the first instance it builds, so each HygieneComponentImpl shares one
      // hygiene preferences instance among its injections. A second built component gets its own.
      // SingleCheck does not lock, so concurrent first calls may each build an instance.
      this.provideHygienePreferencesProvider =
          SingleCheck.provider(
              HygieneModule_ProvideHygienePreferencesFactory.create(
                  builder.hygieneModule, provideApplicationContextProvider2));
      // Uses the parent's SupervisorAppModule and speedbump controller provider, so the opt-in
      // hygiene is built from app-level state.
      this.provideSpeedbumpOptInHygieneProvider =
          SingleCheck.provider(
              SupervisorAppModule_ProvideSpeedbumpOptInHygieneFactory.create(
                  supervisorAppModule, speedbumpWithEmbeddedOptInControllerProvider));
    }

    @Override
    public void inject(HygieneTaskService hygieneTaskService) {
      injectHygieneTaskService(hygieneTaskService);
    }

    /**
     * Fills every step field of the given factory and returns the same object. Each step is
     * constructed anew here except where a provider returns a shared instance.
     */
    private HygieneProcessFactory injectHygieneProcessFactory(
        HygieneProcessFactory hygieneProcessFactory) {
      // Each injection builds a new BaseLoggingContext from the shared app-level providers, so
      // this factory's context is a separate object from the one given to the cleanup strategy
      // below. The DoubleCheck.lazy wrappers defer the event logger manager, opt-in count file and
      // version codes until the context first asks for them. Each wrapper is new here, so its
      // cached value belongs to this context only.
      HygieneProcessFactory_MembersInjector.injectBaseLoggingContext(
          hygieneProcessFactory,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideForegroundWorkerThreadExecutorProvider.get(),
              crashLoggerProvider.get(),
              DoubleCheck.lazy(eventLoggerManagerProvider),
              eventIdGeneratorProvider.get(),
              LoggingModule_ProvideIsDevmanInstalledFactory.proxyProvideIsDevmanInstalled(
                  loggingModule, devManagerStatusProvider.get()),
              provideOdysseyFlushOnUploadFlagProvider.get(),
              provideUserTypeFlagProvider.get(),
              DoubleCheck.lazy(provideOptInCountFileProvider),
              DoubleCheck.lazy(provideSupervisorVersionCodeProvider),
              DoubleCheck.lazy(providePhoneskyVersionCodeProvider),
              provideLogFlushSchedulerProvider.get()));
      HygieneProcessFactory_MembersInjector.injectExecutor(
          hygieneProcessFactory, provideBackgroundWorkerThreadExecutorProvider.get());
      // The same KillSwitch provider also feeds UpdateUserPrefsStep and EnforceKillSwitchStep
      // below.
      HygieneProcessFactory_MembersInjector.injectLogHygieneStarted(
          hygieneProcessFactory, new LogHygieneStartedStep(provideKillSwitchProvider.get()));
      // The context comes straight from CommonModule rather than
      // provideApplicationContextProvider2. A null result throws a NullPointerException carrying
      // the given message.
      HygieneProcessFactory_MembersInjector.injectLogBrowserInfoStep(
          hygieneProcessFactory,
          new LogBrowserInfoStep(
              Preconditions.checkNotNull(
                  CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
                      commonModule),
                  "Cannot return null from a non-@Nullable @Provides method")));
      HygieneProcessFactory_MembersInjector.injectFetchAccount(
          hygieneProcessFactory, new FetchAccountStep(gmsApiHelperProvider.get()));
      HygieneProcessFactory_MembersInjector.injectUpdateUserPrefs(
          hygieneProcessFactory,
          new UpdateUserPrefsStep(
              provideWhApiClientProvider.get(),
              provideHygienePreferencesProvider.get(),
              provideReportEnabledStateProvider.get(),
              provideKillSwitchProvider.get()));
      // The module's application context is fetched separately for the step and for its
      // GraphicsStatsLogBuilder; each fetch is null-checked on its own.
      HygieneProcessFactory_MembersInjector.injectLogGraphicsStatsStep(
          hygieneProcessFactory,
          new LogGraphicsStatsStep(
              Preconditions.checkNotNull(
                  CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
                      commonModule),
                  "Cannot return null from a non-@Nullable @Provides method"),
              new GraphicsStatsLogBuilder(
                  Preconditions.checkNotNull(
                      CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
                          commonModule),
                      "Cannot return null from a non-@Nullable @Provides method"),
                  new GpuInfoQuery()),
              provideEnableGraphicsStatsCollectionFlagProvider.get()));
      // The cleanup strategy gets its own BaseLoggingContext rather than the factory's. Two lazy
      // wrappers over the same provider each call it on their own first use.
      HygieneProcessFactory_MembersInjector.injectAppCleanup(
          hygieneProcessFactory,
          new AppCleanupStep(
              AppCleanupStrategy_Factory.newAppCleanupStrategy(
                  provideConfirmedAppsProvider.get(),
                  appRemoverProvider.get(),
                  provideCleanupTtlMsFlagProvider.get(),
                  BaseLoggingContext_Factory.newBaseLoggingContext(
                      provideApplicationContextProvider2.get(),
                      clockProvider.get(),
                      provideForegroundWorkerThreadExecutorProvider.get(),
                      crashLoggerProvider.get(),
                      DoubleCheck.lazy(eventLoggerManagerProvider),
                      eventIdGeneratorProvider.get(),
                      LoggingModule_ProvideIsDevmanInstalledFactory.proxyProvideIsDevmanInstalled(
                          loggingModule, devManagerStatusProvider.get()),
                      provideOdysseyFlushOnUploadFlagProvider.get(),
                      provideUserTypeFlagProvider.get(),
                      DoubleCheck.lazy(provideOptInCountFileProvider),
                      DoubleCheck.lazy(provideSupervisorVersionCodeProvider),
                      DoubleCheck.lazy(providePhoneskyVersionCodeProvider),
                      provideLogFlushSchedulerProvider.get()))));
      HygieneProcessFactory_MembersInjector.injectRunProbes(
          hygieneProcessFactory, new RunProbesStep(provideProbeRunCoordinatorProvider.get()));
      HygieneProcessFactory_MembersInjector.injectFlushLogs(
          hygieneProcessFactory, new FlushLogsStep());
      HygieneProcessFactory_MembersInjector.injectEnforceKillSwitch(
          hygieneProcessFactory,
          new EnforceKillSwitchStep(
              provideApplicationContextProvider2.get(), provideKillSwitchProvider.get()));
      HygieneProcessFactory_MembersInjector.injectSpeedbumpOptInHygiene(
          hygieneProcessFactory,
          new SpeedbumpOptInHygieneStep(provideSpeedbumpOptInHygieneProvider.get()));
      return hygieneProcessFactory;
    }

    /**
     * Injects the period flag, the synchronous logging context, a freshly built process factory
     * and a network manager provider, then returns the same service instance.
     */
    private HygieneTaskService injectHygieneTaskService(HygieneTaskService hygieneTaskService) {
      HygieneTaskService_MembersInjector.injectHygienePeriodMsFlag(
          hygieneTaskService, provideHygienePeriodMsFlagProvider.get());
      // Only the task service gets the LoggingModule's synchronous wrapper around the base
      // context; the hygiene steps and the other services get the plain context. checkNotNull
      // makes a null from that provider fail here with a NullPointerException rather than later
      // inside the service.
      HygieneTaskService_MembersInjector.injectBaseLoggingContext(
          hygieneTaskService,
          Preconditions.checkNotNull(
              LoggingModule_ProvidesSynchronousBaseLoggingContextFactory
                  .proxyProvidesSynchronousBaseLoggingContext(
                      loggingModule,
                      BaseLoggingContext_Factory.newBaseLoggingContext(
                          provideApplicationContextProvider2.get(),
                          clockProvider.get(),
                          provideForegroundWorkerThreadExecutorProvider.get(),
                          crashLoggerProvider.get(),
                          DoubleCheck.lazy(eventLoggerManagerProvider),
                          eventIdGeneratorProvider.get(),
                          LoggingModule_ProvideIsDevmanInstalledFactory.proxyProvideIsDevmanInstalled(
                              loggingModule, devManagerStatusProvider.get()),
                          provideOdysseyFlushOnUploadFlagProvider.get(),
                          provideUserTypeFlagProvider.get(),
                          DoubleCheck.lazy(provideOptInCountFileProvider),
                          DoubleCheck.lazy(provideSupervisorVersionCodeProvider),
                          DoubleCheck.lazy(providePhoneskyVersionCodeProvider),
                          provideLogFlushSchedulerProvider.get())),
              "Cannot return null from a non-@Nullable @Provides method"));
      // A new HygieneProcessFactory is created and fully member-injected on every service
      // injection, so two injected services never share a factory or its steps.
      HygieneTaskService_MembersInjector.injectHygieneProcessFactory(
          hygieneTaskService, injectHygieneProcessFactory(HygieneProcessFactory_Factory.newHygieneProcessFactory()));
      HygieneTaskService_MembersInjector.injectNetworkManagerProvider(
          hygieneTaskService, new GcmNetworkManagerProvider());
      return hygieneTaskService;
    }
  }

  private final class HygieneComponentBuilder implements HygieneComponent.Builder {
    private HygieneModule hygieneModule;

    @Override
    public HygieneComponent build() {
      // Falls back to a default HygieneModule when none was set, so the preferences factory never
      // receives a null module.
      if (hygieneModule == null) {
        hygieneModule = new HygieneModule();
      }
      return new HygieneComponentImpl(this);
    }
  }

  /**
   * Subcomponent for LogFlushTaskService. It has no bindings of its own; everything comes from the
   * enclosing component, and the builder argument is unused.
   */
  private final class SupervisorLoggingComponentImpl implements SupervisorLoggingComponent {
    private SupervisorLoggingComponentImpl(SupervisorLoggingComponentBuilder builder) {
    }

    @Override
    public void inject(LogFlushTaskService logFlushTaskService) {
      injectLogFlushTaskService(logFlushTaskService);
    }

    private LogFlushTaskService injectLogFlushTaskService(
        LogFlushTaskService logFlushTaskService) {
      // A new BaseLoggingContext is built on every inject call, with the same arguments as the
      // hygiene injections, so flush task instances never share a context.
      LogFlushTaskService_MembersInjector.injectBaseLoggingContext(logFlushTaskService,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              DaggerSupervisorAppComponent.this.provideApplicationContextProvider2.get(),
              DaggerSupervisorAppComponent.this.clockProvider.get(),
              DaggerSupervisorAppComponent.this.provideForegroundWorkerThreadExecutorProvider.get(),
              DaggerSupervisorAppComponent.this.crashLoggerProvider.get(),
              DoubleCheck.lazy(DaggerSupervisorAppComponent.this.eventLoggerManagerProvider),
              DaggerSupervisorAppComponent.this.eventIdGeneratorProvider.get(),
              LoggingModule_ProvideIsDevmanInstalledFactory.proxyProvideIsDevmanInstalled(
                  loggingModule, devManagerStatusProvider.get()),
              provideOdysseyFlushOnUploadFlagProvider.get(),
              provideUserTypeFlagProvider.get(),
              DoubleCheck.lazy(provideOptInCountFileProvider),
              DoubleCheck.lazy(provideSupervisorVersionCodeProvider),
              DoubleCheck.lazy(providePhoneskyVersionCodeProvider),
              DaggerSupervisorAppComponent.this.provideLogFlushSchedulerProvider.get()));
      return logFlushTaskService;
    }
  }

  private final class SupervisorLoggingComponentBuilder
      implements SupervisorLoggingComponent.Builder {
    @Override
    public SupervisorLoggingComponent build() {
      return new SupervisorLoggingComponentImpl(this);
    }
  }

  /**
   * Subcomponent for StorageTransferService. Like the logging subcomponent, it only forwards the
   * enclosing component's providers.
   */
  private final class StorageServiceComponentImpl implements StorageServiceComponent {
    private StorageServiceComponentImpl(StorageServiceComponentBuilder builder) {
    }

    @Override
    public void inject(StorageTransferService storageTransferService) {
      injectStorageTransferService(storageTransferService);
    }

    private StorageTransferService injectStorageTransferService(
        StorageTransferService storageTransferService) {
      // The Instant Apps API comes from the app-level provider. Whether repeated injections share
      // one instance depends on that provider's scope.
      StorageTransferService_MembersInjector.injectInstantAppsApi(storageTransferService,
          DaggerSupervisorAppComponent.this.provideInstantAppsApiProvider.get());
      // The service receives the plain (not synchronous) logging context, built anew for each
      // injection.
      StorageTransferService_MembersInjector.injectBaseLoggingContext(storageTransferService,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              DaggerSupervisorAppComponent.this.provideApplicationContextProvider2.get(),
              DaggerSupervisorAppComponent.this.clockProvider.get(),
              DaggerSupervisorAppComponent.this.provideForegroundWorkerThreadExecutorProvider.get(),
              DaggerSupervisorAppComponent.this.crashLoggerProvider.get(),
              DoubleCheck.lazy(DaggerSupervisorAppComponent.this.eventLoggerManagerProvider),
              DaggerSupervisorAppComponent.this.eventIdGeneratorProvider.get(),
              LoggingModule_ProvideIsDevmanInstalledFactory.proxyProvideIsDevmanInstalled(
                  loggingModule, devManagerStatusProvider.get()),
              provideOdysseyFlushOnUploadFlagProvider.get(),
              provideUserTypeFlagProvider.get(),
              DoubleCheck.lazy(provideOptInCountFileProvider),
              DoubleCheck.lazy(provideSupervisorVersionCodeProvider),
              DoubleCheck.lazy(providePhoneskyVersionCodeProvider),
              DaggerSupervisorAppComponent.this.provideLogFlushSchedulerProvider.get()));
      return storageTransferService;
    }
  }

  private final class StorageServiceComponentBuilder implements StorageServiceComponent.Builder {
    @Override
    public StorageServiceComponent build() {
      return new StorageServiceComponentImpl(this);
    }
  }
}
