package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule;
import com.google.android.instantapps.backend.whapi.WhApiClientModule;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.init.CrashRedirection;
import com.google.android.instantapps.common.init.ProcessInitializer;
import com.google.android.instantapps.common.init.ProcessInitializerComponent;
import com.google.android.instantapps.common.init.ProcessInitializer_Factory;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext_Factory;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideIsDevmanInstalledFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContextModule;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule;
import com.google.android.instantapps.supervisor.common.SupervisorMendelPackageNameModule;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.crash.CrashComponent;
import com.google.android.instantapps.supervisor.crash.CrashNotificationReceiver;
import com.google.android.instantapps.supervisor.crash.CrashNotificationReceiver_MembersInjector;
import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity;
import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity_MembersInjector;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugModule;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.gpu.GpuModule;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingModule;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity_MembersInjector;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline_MembersInjector;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.probe.ProbesComponent;
import com.google.android.instantapps.supervisor.probe.ProbesModule;
import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.shadow.ShadowService;
import com.google.android.instantapps.supervisor.shadow.ShadowService_MembersInjector;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.supervisor.syscall.SyscallModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

/**
 * Root component. Its subcomponent builders hold no state and read this object's provider fields
 * directly, so every subcomponent shares the root's bindings.
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  private Provider<Context> provideApplicationContextProvider2;

  private Provider<DebugPreferences> debugPreferencesProvider;

  private Provider<EventLoggerManager> eventLoggerManagerProvider;

  private Provider<SharedPreferences> provideOptInCountFileProvider;

  private Provider<Integer> provideSupervisorVersionCodeProvider;

  private Provider<Integer> providePhoneskyVersionCodeProvider;

  private Provider<DevManagerStatus> devManagerStatusProvider;

  private Provider<SafePhenotypeFlag<Integer>> provideUserTypeFlagProvider;

  private Provider<SafePhenotypeFlag<Boolean>> provideOdysseyFlushOnUploadFlagProvider;

  private Provider<InstantAppsApi> provideInstantAppsApiProvider;

  private LoggingModule loggingModule;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<Executor> provideForegroundWorkerThreadExecutorProvider;

  private Provider<PackageDataManager> packageDataManagerProvider;

  private Provider<Minidumps> minidumpsProvider;

  private Provider<CrashRedirection> crashRedirectionProvider;

  private Provider<DebugHooks> debugHooksProvider;

  private CommonModule commonModule;

  private Provider<Clock> clockProvider;

  private Provider<ExecutorService> provideBackgroundWorkerThreadExecutorProvider;

  private Provider<BaseLoggingContext> baseLoggingContextProvider;

  private Provider<LaunchResultLogger> launchResultLoggerProvider;

  private Provider eventIdGeneratorProvider;

  private Provider<LogFlushScheduler> provideLogFlushSchedulerProvider;

  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  private SupervisorAppModule supervisorAppModule;

  /**
   * Stateless. Each build call yields a new, independent subcomponent.
   */
  private final class ProbesComponentBuilder implements ProbesComponent.Builder {
    @Override
    public ProbesComponent build() {
      return new ProbesComponentImpl(this);
    }
  }

  /**
   * Has no bindings of its own. Building it allocates an empty object.
   */
  private final class ProbesComponentImpl implements ProbesComponent {
    private ProbesComponentImpl(ProbesComponentBuilder builder) {
    }
  }

  private final class ProcessInitializerComponentBuilder
      implements ProcessInitializerComponent.Builder {

    @Override
    public ProcessInitializerComponent build() {
      return new ProcessInitializerComponentImpl(this);
    }
  }

  private final class ProcessInitializerComponentImpl implements ProcessInitializerComponent {

    private Provider<ProcessInitializer> processInitializerProvider;

    /**
     * The builder carries no values. It is passed only so that construction goes through
     * initialize.
     */
    private ProcessInitializerComponentImpl(ProcessInitializerComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ProcessInitializerComponentBuilder builder) {

      // SingleCheck caches the first ProcessInitializer for this subcomponent instance, but it is
      // not locked, so two threads racing on the first get() can each build one. The outer
      // providers are captured here, at construction, so the outer fields must already be assigned
      // before a ProcessInitializerComponent is built.
      this.processInitializerProvider =
          SingleCheck.provider(
              ProcessInitializer_Factory.create(
                  provideApplicationContextProvider2,
                  provideBackgroundWorkerThreadExecutorProvider,
                  baseLoggingContextProvider,
                  crashLoggerProvider,
                  crashRedirectionProvider,
                  debugHooksProvider,
                  launchResultLoggerProvider,
                  minidumpsProvider,
                  debugPreferencesProvider));
    }

    /**
     * Returns the same cached instance on later calls from this subcomponent. A newly built
     * ProcessInitializerComponent gets its own.
     */
    @Override
    public ProcessInitializer processInitializer() {
      return processInitializerProvider.get();
    }
  }

  private final class ShadowComponentBuilder implements ShadowModule.ShadowComponent.Builder {

    @Override
    public ShadowModule.ShadowComponent build() {
      return new ShadowComponentImpl(this);
    }
  }

  /**
   * Keeps no per-instance state. Each inject call builds a fresh BaseLoggingContext, so two
   * injected services never share one.
   */
  private final class ShadowComponentImpl implements ShadowModule.ShadowComponent {

    private ShadowComponentImpl(ShadowComponentBuilder builder) {
    }

    @Override
    public void inject(ShadowService shadowService) {
      injectShadowService(shadowService);
    }

    // Each injection gets its own logging context built from the shared providers.
    private ShadowService injectShadowService(ShadowService instance) {
      // Most arguments are resolved now with get(). The event logger manager, opt-in count file
      // and both version codes are wrapped in DoubleCheck.lazy instead, so they are not created
      // until the logging context first asks for them, and then only once per Lazy.
      ShadowService_MembersInjector.injectBaseLoggingContext(
          instance,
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
      return instance;
    }
  }

  private final class CrashComponentBuilder implements CrashComponent.Builder {

    @Override
    public CrashComponent build() {
      return new CrashComponentImpl(this);
    }
  }

  /**
   * Both targets get their LocalBroadcastManager from the same root provider. Whether it is shared
   * depends on that provider's scope, not on this class.
   */
  private final class CrashComponentImpl implements CrashComponent {

    private CrashComponentImpl(CrashComponentBuilder builder) {
    }

    @Override
    public void inject(InstantAppCrashActivity activity) {
      injectInstantAppCrashActivity(activity);
    }

    @Override
    public void inject(CrashNotificationReceiver crashNotificationReceiver) {
      injectCrashNotificationReceiver(crashNotificationReceiver);
    }

    /**
     * The returned instance is the argument itself. The public inject discards it.
     */
    private InstantAppCrashActivity injectInstantAppCrashActivity(InstantAppCrashActivity instance) {
      InstantAppCrashActivity_MembersInjector.injectLocalBroadcastManager(
          instance,
          provideLocalBroadcastManagerProvider.get());
      return instance;
    }

    private CrashNotificationReceiver injectCrashNotificationReceiver(
        CrashNotificationReceiver instance) {
      CrashNotificationReceiver_MembersInjector.injectLocalBroadcastManager(
          instance,
          provideLocalBroadcastManagerProvider.get());
      return instance;
    }
  }

  private final class PermissionsComponentBuilder implements PermissionsComponent.Builder {

    @Override
    public PermissionsComponent build() {
      return new PermissionsComponentImpl(this);
    }
  }

  /**
   * The activity and the trampoline receive the same two dependencies in the same order:
   * InstantAppsApi first, then PackageDataManager.
   */
  private final class PermissionsComponentImpl implements PermissionsComponent {

    private PermissionsComponentImpl(PermissionsComponentBuilder builder) {
    }

    @Override
    public void inject(GrantPermissionsActivity activity) {
      injectGrantPermissionsActivity(activity);
    }

    @Override
    public void inject(GrantPermissionsTrampoline grantPermissionsTrampoline) {
      injectGrantPermissionsTrampoline(grantPermissionsTrampoline);
    }

    /**
     * Each call fetches from the root providers again. Injecting twice can therefore hand out new
     * objects if those providers are unscoped.
     */
    private GrantPermissionsActivity injectGrantPermissionsActivity(
        GrantPermissionsActivity instance) {
      GrantPermissionsActivity_MembersInjector.injectInstantAppsApi(
          instance,
          provideInstantAppsApiProvider.get());
      GrantPermissionsActivity_MembersInjector.injectPackageDataManager(
          instance,
          packageDataManagerProvider.get());
      return instance;
    }

    private GrantPermissionsTrampoline injectGrantPermissionsTrampoline(
        GrantPermissionsTrampoline instance) {
      GrantPermissionsTrampoline_MembersInjector.injectInstantAppsApi(
          instance,
          provideInstantAppsApiProvider.get());
      GrantPermissionsTrampoline_MembersInjector.injectPackageDataManager(
          instance,
          packageDataManagerProvider.get());
      return instance;
    }
  }

  /**
   * A builder for {@link SupervisorAppComponent}.
   */
  public static final class Builder {
    /**
     * Only five modules have setters (SupervisorAppModule, CommonModule, DebugModule,
     * ConfigModule, UserContextModule). The rest are always the default instances created in
     * build.
     */
    private SupervisorAppModule supervisorAppModule;

    private CommonModule commonModule;

    private ServicesModule servicesModule;

    private IsoSupervisorModule isoSupervisorModule;

    private SupervisorMendelPackageNameModule supervisorMendelPackageNameModule;

    private NativeFeaturesModule nativeFeaturesModule;

    private SyscallModule syscallModule;

    private DebugModule debugModule;

    private GpuModule gpuModule;

    private AtomDownloadModule atomDownloadModule;

    private SupervisorLoggingModule supervisorLoggingModule;

    private InstrumentationModule instrumentationModule;

    private ConfigModule configModule;

    private PhenotypeFlagModule phenotypeFlagModule;

    private UserContextModule userContextModule;

    private ProbesModule probesModule;

    private LoggingModule loggingModule;

    private WhApiClientModule whApiClientModule;

    private Builder() {}

    /**
     * Three modules have no default and must be supplied: CommonModule, SupervisorAppModule and
     * ConfigModule. A missing one throws IllegalStateException. Every other module falls back to
     * its no-arg constructor, so leaving one unset is never an error.
     */
    public SupervisorAppComponent build() {
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      if (supervisorAppModule == null) {
        throw new IllegalStateException(SupervisorAppModule.class.getCanonicalName() + " must be set");
      }
      // From here on, unset modules default to new instances rather than failing.
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (isoSupervisorModule == null) {
        this.isoSupervisorModule = new IsoSupervisorModule();
      }
      if (supervisorMendelPackageNameModule == null) {
        this.supervisorMendelPackageNameModule = new SupervisorMendelPackageNameModule();
      }
      if (nativeFeaturesModule == null) {
        this.nativeFeaturesModule = new NativeFeaturesModule();
      }
      if (syscallModule == null) {
        this.syscallModule = new SyscallModule();
      }
      if (debugModule == null) {
        this.debugModule = new DebugModule();
      }
      if (gpuModule == null) {
        this.gpuModule = new GpuModule();
      }
      if (atomDownloadModule == null) {
        this.atomDownloadModule = new AtomDownloadModule();
      }
      if (supervisorLoggingModule == null) {
        this.supervisorLoggingModule = new SupervisorLoggingModule();
      }
      if (instrumentationModule == null) {
        this.instrumentationModule = new InstrumentationModule();
      }
      // ConfigModule is checked only after several defaults have been filled in, so a failed build
      // leaves those defaults on the builder. Setting the module and calling build again still
      // works.
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (phenotypeFlagModule == null) {
        this.phenotypeFlagModule = new PhenotypeFlagModule();
      }
      if (userContextModule == null) {
        this.userContextModule = new UserContextModule();
      }
      if (probesModule == null) {
        this.probesModule = new ProbesModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (whApiClientModule == null) {
        this.whApiClientModule = new WhApiClientModule();
      }
      // Reached only when all three required modules are non-null.
      return new DaggerSupervisorAppComponent(this);
    }

    /**
     * Null is rejected here by Preconditions.checkNotNull, so build's null checks only catch
     * modules that were never set. A later call replaces the earlier value.
     */
    public Builder supervisorAppModule(SupervisorAppModule supervisorAppModule) {
      this.supervisorAppModule = Preconditions.checkNotNull(supervisorAppModule);
      return this;
    }

    /**
     * CommonModule is required. Omitting this call makes build throw.
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * DebugModule and UserContextModule are optional. Setting one replaces the default that build
     * would otherwise create.
     */
    public Builder debugModule(DebugModule debugModule) {
      this.debugModule = Preconditions.checkNotNull(debugModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder userContextModule(UserContextModule userContextModule) {
      this.userContextModule = Preconditions.checkNotNull(userContextModule);
      return this;
    }
  }
}
