package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.clearcut.Counters;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.InstantAppsClient;
import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Clock_Factory;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.DevManagerStatus_Factory;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.clearcut.ClearcutCounters_Factory;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.gms.CommonModule_ProvideApplicationContextFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideBackgroundWorkerThreadExecutorFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideForegroundWorkerThreadExecutorFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideInstantAppsApiFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideLocalBroadcastManagerFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvidePackageManagerFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvidesListenableExecutorServiceFactory;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.loading.ui.LoadingFragmentFactory;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext_Factory;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger_Factory;
import com.google.android.instantapps.common.logging.odyssey.EventIdGenerator_Factory;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerFactory;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerFactory_Factory;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager_Factory;
import com.google.android.instantapps.common.logging.odyssey.ExperimentManager;
import com.google.android.instantapps.common.logging.odyssey.ExperimentManager_Factory;
import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideIsDevmanInstalledFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideOptInCountFileFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidePhoneskyVersionCodeFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidePseudonymousIdApiFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideSupervisorVersionCodeFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideUserAgentStringFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDisableStorageTransferFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyConfigurationFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowBroadcastFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowContentProviderFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowMethodFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowParametersFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUserTypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.common.usercontext.UserContextModule_GetUserContextFactory;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility_Factory;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager_Factory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.cleanup.AppRemover_Factory;
import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.common.ConfigurationState_Factory;
import com.google.android.instantapps.supervisor.common.SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory;
import com.google.android.instantapps.supervisor.common.SystemProperties_Factory;
import com.google.android.instantapps.supervisor.config.ConfigModule_ProvideConfigFactory;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener_Factory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_GmsApiHelperFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesUIThreadExecutorFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesUrlHandlerclassFactory;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugOverlayFactory;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugPreferencesFactory;
import com.google.android.instantapps.supervisor.debug.DebugOverlay;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule_ImplementationHelperFactory;
import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesActivityThreadUtilFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.TransformationApplicator_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.UidParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist_Factory;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility_Factory;
import com.google.android.instantapps.supervisor.logging.SupervisorLogFlushScheduler_Factory;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingModule_ProvideLogFlushSchedulerFactory;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker_Factory;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.PackageDataManager_Factory;
import com.google.android.instantapps.supervisor.process.CompositeRunningProcessListener;
import com.google.android.instantapps.supervisor.process.CompositeRunningProcessListener_Factory;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils_Factory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper_Factory;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper_Factory;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility_Factory;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader_Factory;
import com.google.android.instantapps.supervisor.ui.RunningNotification;
import com.google.android.instantapps.supervisor.ui.RunningNotification_Factory_Factory;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.instantapps.supervisor.util.SettingsRouterSupervisorImpl_Factory;
import com.google.android.play.analytics.PlayEventLogger;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Dagger component that builds every binding once, in initialize, from the module instances held
 * by the Builder. DoubleCheck-wrapped bindings yield one instance per component, even when first
 * requested from several threads at once. SingleCheck-wrapped bindings are also memoized, but two
 * threads racing on the first get may each build an instance. Bindings with no wrapper build a new
 * instance on every get.
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  private Provider<AppRemover> appRemoverProvider;
  private Provider<AppTaskUtility> appTaskUtilityProvider;
  private Provider<AtomFileCacheManager> atomFileCacheManagerProvider;
  private Provider<BaseLoggingContext> baseLoggingContextProvider;
  private Provider<BroadcastWhitelist> broadcastWhitelistProvider;
  private Provider<ClearcutCounters> clearcutCountersProvider;
  private Provider<Clock> clockProvider;
  /**
   * Kept on the component so the module outlives the Builder. Only the scoped factories below
   * capture it; this field is the only other reference.
   */
  private CommonModule commonModule;
  private Provider<CompositeRunningProcessListener> compositeRunningProcessListenerProvider;
  private Provider<ConfigurationState> configurationStateProvider;
  private Provider<CrashLogger> crashLoggerProvider;
  private Provider<DebugOverlay> debugOverlayProvider;
  private Provider<DebugPreferences> debugPreferencesProvider;
  private Provider<DevManagerStatus> devManagerStatusProvider;
  /**
   * Raw Provider, so get() returns Object and any reader of this field must cast it to the
   * generator type.
   */
  private Provider eventIdGeneratorProvider;
  private Provider<EventLoggerFactory> eventLoggerFactoryProvider;
  private Provider<EventLoggerManager> eventLoggerManagerProvider;
  private Provider<ExperimentManager> experimentManagerProvider;
  /**
   * Provides the RunningNotification.Factory, not the notification itself. One factory instance is
   * shared because it is DoubleCheck-wrapped.
   */
  private Provider<RunningNotification.Factory> factoryProvider;
  private Provider<UserContext> getUserContextProvider;
  private Provider<GmsApiHelper> gmsApiHelperProvider;
  private Provider<InstrumentationHelper> implementationHelperProvider;
  private Provider<InstantAppConnectionListener> instantAppConnectionListenerProvider;
  private Provider<IsolatedClassUtility> isolatedClassUtilityProvider;
  private Provider<LibraryLoader> libraryLoaderProvider;
  private LoggingModule loggingModule;
  private Provider<MethodParamTransformer> methodParamTransformerProvider;
  private Provider<PackageAndUidParamTransformer> packageAndUidParamTransformerProvider;
  private Provider<PackageDataManager> packageDataManagerProvider;
  private Provider<PackageParamTransformer> packageParamTransformerProvider;
  private Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  /**
   * Holds the concrete implementation. Callers that want the abstraction use
   * providesProcessRecordManagerProvider, which wraps this provider, so both resolve to the same
   * instance.
   */
  private Provider<ProcessRecordManagerImpl> processRecordManagerImplProvider;
  private Provider<AndroidIdManager> provideAndroidIdManagerProvider;
  /**
   * Unscoped: the CommonModule method runs on every get.
   */
  private Provider<Context> provideApplicationContextProvider;
  /**
   * Scoped wrapper built on top of provideApplicationContextProvider. Consumers below are split
   * between the two, so switching one to the other changes how often the module method runs.
   */
  private Provider<Context> provideApplicationContextProvider2;
  private Provider<ExecutorService> provideBackgroundWorkerThreadExecutorProvider;
  private Provider<Config> provideConfigProvider;
  private Provider<SharedPreferences> provideConfirmedAppsProvider;
  private Provider<Map<String, ContentProviderWhitelist>> provideContentProviderWhitelistProvider;
  private Provider<Counters> provideCountersProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideDisableStorageTransferProvider;
  private Provider<Executor> provideForegroundWorkerThreadExecutorProvider;
  private Provider<ExecutorService> provideForegroundWorkerThreadExecutorServiceProvider;
  private Provider<InstantAppsApi> provideInstantAppsApiProvider;
  private Provider<InstantAppsClient> provideInstantAppsClientProvider;
  private Provider<String> provideInstantAppsMendelPackageNameProvider;
  private Provider<Boolean> provideIsDevmanInstalledProvider;
  private Provider<SharedPreferences> provideLoadedAtomsProvider;
  private Provider<LoadingFragmentFactory> provideLoadingFragmentFactoryProvider;
  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;
  private Provider<String> provideLogDirectoryNameProvider;
  private Provider<SafePhenotypeFlag<Long>> provideLogFlushScheduleSecondsProvider;
  private Provider<LogFlushScheduler> provideLogFlushSchedulerProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideMaxStackTraceLengthFlagProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<PlayEventLogger.Configuration> provideOdysseyConfigurationProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideOdysseyFlushOnUploadFlagProvider;
  private Provider<SafePhenotypeFlag<String>> provideOdysseyOAuthScopeFlagProvider;
  private Provider<SharedPreferences> provideOptInCountFileProvider;
  private Provider<PackageManager> providePackageManagerProvider;
  private Provider<Integer> providePhoneskyVersionCodeProvider;
  private Provider<PseudonymousIdApi> providePseudonymousIdApiProvider;
  private Provider<SafePhenotypeFlagFactory> provideSafePhenotypeFlagFactoryProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideSandboxOverrideAllowBroadcastFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideSandboxOverrideAllowContentProviderFlagProvider;

  /**
   * Order matters throughout. Each create call captures the current value of the fields passed to
   * it, so a provider must be assigned before any line that passes it on. An unassigned field
   * would be captured as null. Nothing here calls get(), so no instance is built until the
   * component is used.
   */
  private void initialize(final Builder builder) {
    this.commonModule = builder.commonModule;
    this.provideApplicationContextProvider =
        CommonModule_ProvideApplicationContextFactory.create(builder.commonModule);
    // Depends on the unscoped context provider assigned just above, so it must follow it.
    this.provideApplicationContextProvider2 =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideApplicationContextFactory.create(
                builder.supervisorAppModule, provideApplicationContextProvider));
    this.provideInstantAppsApiProvider =
        DoubleCheck.provider(
            CommonModule_ProvideInstantAppsApiFactory.create(builder.commonModule));
    // Must come before the Executor binding and the listenable executor service at the end. Both
    // wrap this scoped provider, so they share one underlying ExecutorService.
    this.provideForegroundWorkerThreadExecutorServiceProvider =
        DoubleCheck.provider(
            CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory.create(
                builder.commonModule));
    this.provideForegroundWorkerThreadExecutorProvider =
        DoubleCheck.provider(
            CommonModule_ProvideForegroundWorkerThreadExecutorFactory.create(
                builder.commonModule, provideForegroundWorkerThreadExecutorServiceProvider));
    // Needs the context, the InstantAppsApi and the foreground executor, so it is placed after all
    // three. Many bindings below depend on it.
    this.gmsApiHelperProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_GmsApiHelperFactory.create(
                builder.isoSupervisorModule,
                provideApplicationContextProvider,
                provideInstantAppsApiProvider,
                provideForegroundWorkerThreadExecutorProvider));
    // SingleCheck: concurrent first requests may construct more than one ShadowClassUtility, and
    // only one of them is kept.
    this.shadowClassUtilityProvider =
        SingleCheck.provider(ShadowClassUtility_Factory.create());
    this.isolatedClassUtilityProvider =
        SingleCheck.provider(IsolatedClassUtility_Factory.create());
    this.implementationHelperProvider =
        DoubleCheck.provider(
            InstrumentationModule_ImplementationHelperFactory.create(builder.instrumentationModule));
    // Takes the unscoped context but the scoped gmsApiHelper and InstantAppsApi, so every consumer
    // shares one PackageDataManager.
    this.packageDataManagerProvider =
        DoubleCheck.provider(
            PackageDataManager_Factory.create(
                provideApplicationContextProvider,
                gmsApiHelperProvider,
                provideInstantAppsApiProvider,
                implementationHelperProvider));
    // The settings router factory is created inline and not kept in a field, so no other binding
    // can reuse it.
    this.provideSettingsUtilsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideSettingsUtilsFactory.create(
                builder.supervisorAppModule, SettingsRouterSupervisorImpl_Factory.create()));
    // Uses the scoped context provider, unlike PackageDataManager above, which uses the unscoped
    // one.
    this.factoryProvider =
        DoubleCheck.provider(
            RunningNotification_Factory_Factory.create(
                provideApplicationContextProvider2,
                packageDataManagerProvider,
                provideSettingsUtilsProvider));
    this.shadowActivityMapperProvider =
        DoubleCheck.provider(ShadowActivityMapper_Factory.create(provideApplicationContextProvider));
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideNotificationManagerFactory.create(builder.supervisorAppModule));
    this.provideCountersProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideCountersFactory.create(builder.supervisorAppModule));
    this.clearcutCountersProvider =
        DoubleCheck.provider(ClearcutCounters_Factory.create(provideCountersProvider));
    // The four listener providers below are unscoped. Every resolution of the set calls each
    // module method again.
    this.providesDebugServiceListenerProvider =
        SupervisorAppModule_ProvidesDebugServiceListenerFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider);
    this.providesAppInstallBroadcastReceiverProvider =
        SupervisorAppModule_ProvidesAppInstallBroadcastReceiverFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider);
    this.providesGServicesChangedListenerProvider =
        SupervisorAppModule_ProvidesGServicesChangedListenerFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider);
    this.providesNotificationCleanupServiceListenerProvider =
        SupervisorAppModule_ProvidesNotificationCleanupServiceListenerFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider);
    // Builder sizes are 4 individual providers and 0 collection providers. Adding or removing an
    // addProvider call means changing the first argument to match.
    this.setOfRunningProcessesListenerProvider =
        SetFactory.builder(4, 0)
            .addProvider(providesDebugServiceListenerProvider)
            .addProvider(providesAppInstallBroadcastReceiverProvider)
            .addProvider(providesGServicesChangedListenerProvider)
            .addProvider(providesNotificationCleanupServiceListenerProvider)
            .build();
    // SingleCheck: usually one composite listener holds one resolved set. Under a race on the
    // first get, more than one composite, each with its own set, may be built.
    this.compositeRunningProcessListenerProvider =
        SingleCheck.provider(CompositeRunningProcessListener_Factory.create(
            provideForegroundWorkerThreadExecutorProvider, setOfRunningProcessesListenerProvider));
    // All nine dependencies are assigned above. Moving this line earlier would capture null for
    // any that come after it.
    this.processRecordManagerImplProvider =
        DoubleCheck.provider(
            ProcessRecordManagerImpl_Factory.create(
                provideApplicationContextProvider2,
                gmsApiHelperProvider,
                shadowClassUtilityProvider,
                isolatedClassUtilityProvider,
                factoryProvider,
                shadowActivityMapperProvider,
                provideNotificationManagerProvider,
                clearcutCountersProvider,
                compositeRunningProcessListenerProvider));
    // Wraps the implementation provider. windowProxyManager and appRemover below depend on this
    // abstraction, not on the implementation.
    this.providesProcessRecordManagerProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvidesProcessRecordManagerFactory.create(
                builder.supervisorAppModule, processRecordManagerImplProvider));
    this.permissionCheckerProvider =
        DoubleCheck.provider(
            PermissionChecker_Factory.create(
                provideApplicationContextProvider,
                packageDataManagerProvider,
                provideInstantAppsApiProvider));
    this.providePackageManagerProvider =
        DoubleCheck.provider(
            CommonModule_ProvidePackageManagerFactory.create(
                builder.commonModule, provideApplicationContextProvider));
    this.provideAndroidIdManagerProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideAndroidIdManagerFactory.create(builder.supervisorAppModule));
    // The whitelist map is built once, with the permission checker and AndroidIdManager resolved
    // from their own scoped providers.
    this.provideContentProviderWhitelistProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideContentProviderWhitelistFactory.create(
                builder.supervisorAppModule,
                permissionCheckerProvider,
                provideAndroidIdManagerProvider));
    // One ReflectionUtils is shared by the service manager helper, window proxy manager,
    // parcelable transformer, activity-thread util, library loader and reflection-based factory.
    this.reflectionUtilsProvider = DoubleCheck.provider(ReflectionUtils_Factory.create());
    this.broadcastWhitelistProvider =
        SingleCheck.provider(BroadcastWhitelist_Factory.create());
    this.systemPropertiesProvider = SingleCheck.provider(SystemProperties_Factory.create());
    this.provideInstantAppsMendelPackageNameProvider =
        DoubleCheck.provider(
            SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory.create(
                builder.supervisorMendelPackageNameModule));
    // Every phenotype flag below goes through this one factory, keyed by the package name from the
    // line above. It must precede all flag providers.
    this.provideSafePhenotypeFlagFactoryProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory.create(
            builder.phenotypeFlagModule, provideInstantAppsMendelPackageNameProvider));
    this.provideSandboxOverrideAllowMethodFlagProvider = DoubleCheck.<SafePhenotypeFlag<Boolean>>provider(
        PhenotypeFlagModule_ProvideSandboxOverrideAllowMethodFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideSandboxOverrideAllowParametersFlagProvider = DoubleCheck.<SafePhenotypeFlag<Boolean>>provider(
        PhenotypeFlagModule_ProvideSandboxOverrideAllowParametersFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideSandboxOverrideAllowBroadcastFlagProvider = DoubleCheck.<SafePhenotypeFlag<Boolean>>provider(
        PhenotypeFlagModule_ProvideSandboxOverrideAllowBroadcastFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideSandboxOverrideAllowContentProviderFlagProvider = DoubleCheck.<SafePhenotypeFlag<Boolean>>provider(
        PhenotypeFlagModule_ProvideSandboxOverrideAllowContentProviderFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideSandboxOverrideAllowServiceFlagProvider = DoubleCheck.<SafePhenotypeFlag<Boolean>>provider(
        PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // Combines the five sandbox override flags assigned just above. The argument order must match
    // the factory's parameter order, because all five share the same type and a swap would still
    // compile.
    this.provideSandboxOverrideProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideSandboxOverrideFactory.create(
            builder.phenotypeFlagModule,
            provideSandboxOverrideAllowMethodFlagProvider,
            provideSandboxOverrideAllowParametersFlagProvider,
            provideSandboxOverrideAllowBroadcastFlagProvider,
            provideSandboxOverrideAllowContentProviderFlagProvider,
            provideSandboxOverrideAllowServiceFlagProvider));
    // SingleCheck: the enforcer may be built more than once on a concurrent first get. Its
    // dependencies are all memoized, so duplicates see the same data.
    this.sandboxEnforcerProvider =
        SingleCheck.provider(
            SandboxEnforcer_Factory.create(
                packageDataManagerProvider,
                systemPropertiesProvider,
                provideSandboxOverrideProvider));
    this.serviceManagerHelperProvider =
        SingleCheck.provider(ServiceManagerHelper_Factory.create(reflectionUtilsProvider));
    this.windowProxyManagerProvider =
        DoubleCheck.provider(
            WindowProxyManager_Factory.create(
                providesProcessRecordManagerProvider,
                reflectionUtilsProvider));
    // Shared by the package, uid and parcelable transformers. Because it is SingleCheck, sharing
    // holds except under a race on the first get.
    this.transformationApplicatorProvider =
        SingleCheck.provider(TransformationApplicator_Factory.create());
    this.packageParamTransformerProvider =
        SingleCheck.provider(PackageParamTransformer_Factory.create(
            provideApplicationContextProvider2,
            packageDataManagerProvider,
            transformationApplicatorProvider));
    this.uidParamTransformerProvider =
        SingleCheck.provider(UidParamTransformer_Factory.create(transformationApplicatorProvider));
    // Composes the package and uid transformers assigned just above, so both must be in place
    // first.
    this.packageAndUidParamTransformerProvider =
        SingleCheck.provider(PackageAndUidParamTransformer_Factory.create(
            packageParamTransformerProvider,
            uidParamTransformerProvider));
    this.providesSupervisorAppThreadProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory.create(
                builder.supervisorAppModule));
    this.parcelableParamTransformerProvider =
        SingleCheck.provider(ParcelableParamTransformer_Factory.create(
            reflectionUtilsProvider,
            transformationApplicatorProvider,
            providesSupervisorAppThreadProvider));
    // The outermost transformer, built from the combined package/uid transformer and the
    // parcelable one.
    this.methodParamTransformerProvider =
        SingleCheck.provider(MethodParamTransformer_Factory.create(
            packageAndUidParamTransformerProvider,
            parcelableParamTransformerProvider));
    // Debug bindings come from DebugModule, and like the others are scoped to the component.
    this.debugPreferencesProvider =
        DoubleCheck.provider(
            DebugModule_DebugPreferencesFactory.create(builder.debugModule));
    this.providesUIThreadExecutorProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_ProvidesUIThreadExecutorFactory.create(builder.isoSupervisorModule));
    this.provideLocalBroadcastManagerProvider =
        DoubleCheck.provider(CommonModule_ProvideLocalBroadcastManagerFactory.create(
            builder.commonModule, provideApplicationContextProvider));
    // Needs the UI-thread executor, counters and local broadcast manager. All three are assigned
    // just before this line.
    this.instantAppConnectionListenerProvider =
        DoubleCheck.provider(InstantAppConnectionListener_Factory.create(
            provideApplicationContextProvider,
            providesUIThreadExecutorProvider,
            clearcutCountersProvider,
            provideLocalBroadcastManagerProvider));
    // Wraps the connection listener, so the lifecycle listener and any direct user of the
    // connection listener share one instance.
    this.providesAppLifeCycleListenerProvider =
        DoubleCheck.provider(IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory.create(
            builder.isoSupervisorModule, instantAppConnectionListenerProvider));
    this.providesUrlHandlerclassProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_ProvidesUrlHandlerclassFactory.create(builder.isoSupervisorModule));
    this.provideConfirmedAppsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideConfirmedAppsFactory.create(builder.supervisorAppModule));
    this.provideLoadedAtomsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideLoadedAtomsFactory.create(builder.supervisorAppModule));
    this.appTaskUtilityProvider =
        DoubleCheck.provider(AppTaskUtility_Factory.create());
    this.atomFileCacheManagerProvider =
        DoubleCheck.provider(AtomFileCacheManager_Factory.create(provideApplicationContextProvider2));
    // Depends on eight providers, including the process record manager abstraction and the shadow
    // activity mapper. All must be assigned above.
    this.appRemoverProvider =
        DoubleCheck.provider(
            AppRemover_Factory.create(
                provideConfirmedAppsProvider,
                provideLoadedAtomsProvider,
                provideApplicationContextProvider,
                gmsApiHelperProvider,
                providesProcessRecordManagerProvider,
                appTaskUtilityProvider,
                shadowActivityMapperProvider,
                atomFileCacheManagerProvider));
    this.clockProvider = SingleCheck.provider(Clock_Factory.create());
    // Stack-trace length cap read through the shared flag factory. Crash logging depends on it and
    // is built just below.
    this.provideMaxStackTraceLengthFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.crashLoggerProvider =
        SingleCheck.provider(
            CrashLogger_Factory.create(
                provideApplicationContextProvider2,
                provideMaxStackTraceLengthFlagProvider));
    this.provideOdysseyConfigurationProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideOdysseyConfigurationFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // Both this line and the log directory name are SingleCheck. They feed only the event logger
    // manager further down.
    this.eventLoggerFactoryProvider = SingleCheck.provider(
        EventLoggerFactory_Factory.create(provideApplicationContextProvider2));
    this.provideLogDirectoryNameProvider = SingleCheck.provider(
        SupervisorAppModule_ProvideLogDirectoryNameFactory.create(builder.supervisorAppModule));
    this.provideOdysseyOAuthScopeFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideUsePseudonymousLoggingFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.providePseudonymousIdApiProvider = SingleCheck.provider(
        LoggingModule_ProvidePseudonymousIdApiFactory.create(builder.loggingModule));
    this.getUserContextProvider = DoubleCheck.provider(
        UserContextModule_GetUserContextFactory.create(builder.userContextModule));
    // Placeholder that breaks the cycle between the event logger manager and the logging context.
    this.eventLoggerManagerProvider = new DelegateFactory<>();
    // Stored in the raw eventIdGeneratorProvider field and passed on unchanged to
    // BaseLoggingContext.
    this.eventIdGeneratorProvider = DoubleCheck.provider(
        EventIdGenerator_Factory.create(provideApplicationContextProvider2));
    this.devManagerStatusProvider = SingleCheck.provider(
        DevManagerStatus_Factory.create(providePackageManagerProvider));
    // Unscoped: the module method runs on every get. The underlying DevManagerStatus is
    // SingleCheck-memoized, so repeated calls consult the same status object.
    this.provideIsDevmanInstalledProvider = LoggingModule_ProvideIsDevmanInstalledFactory.create(
        builder.loggingModule, devManagerStatusProvider);
    this.provideOdysseyFlushOnUploadFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideUserTypeFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideUserTypeFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideOptInCountFileProvider = DoubleCheck.provider(
        LoggingModule_ProvideOptInCountFileFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    this.provideSupervisorVersionCodeProvider = DoubleCheck.provider(
        LoggingModule_ProvideSupervisorVersionCodeFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    this.providePhoneskyVersionCodeProvider = DoubleCheck.provider(
        LoggingModule_ProvidePhoneskyVersionCodeFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    this.provideLogFlushScheduleSecondsProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideShouldScheduleLogFlushProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // Concrete scheduler reading the flush interval flag and the should-schedule flag. It is
    // exposed only through the LogFlushScheduler binding on the next line.
    this.supervisorLogFlushSchedulerProvider = DoubleCheck.provider(
        SupervisorLogFlushScheduler_Factory.create(
            provideApplicationContextProvider,
            provideLogFlushScheduleSecondsProvider,
            provideShouldScheduleLogFlushProvider));
    this.provideLogFlushSchedulerProvider = SingleCheck.provider(
        SupervisorLoggingModule_ProvideLogFlushSchedulerFactory.create(
            builder.supervisorLoggingModule, supervisorLogFlushSchedulerProvider));
    // Unscoped, so each injection gets a new BaseLoggingContext. It receives the event logger
    // manager placeholder, not the real provider, because the real one does not exist yet.
    // Resolving that placeholder before setDelegatedProvider runs below throws.
    this.baseLoggingContextProvider = BaseLoggingContext_Factory.create(
        provideApplicationContextProvider2,
        clockProvider,
        provideForegroundWorkerThreadExecutorProvider,
        crashLoggerProvider,
        eventLoggerManagerProvider,
        eventIdGeneratorProvider,
        provideIsDevmanInstalledProvider,
        provideOdysseyFlushOnUploadFlagProvider,
        provideUserTypeFlagProvider,
        provideOptInCountFileProvider,
        provideSupervisorVersionCodeProvider,
        providePhoneskyVersionCodeProvider,
        provideLogFlushSchedulerProvider);
    // Closes the dependency loop: ExperimentManager needs BaseLoggingContext, which needs
    // EventLoggerManager, which needs ExperimentManager. That is why the placeholder exists.
    this.experimentManagerProvider = DoubleCheck.provider(
        ExperimentManager_Factory.create(
            provideApplicationContextProvider2,
            baseLoggingContextProvider,
            provideInstantAppsMendelPackageNameProvider));
    this.provideUserAgentStringProvider = DoubleCheck.provider(
        LoggingModule_ProvideUserAgentStringFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    // Must be taken before the next statement overwrites the field. After that, the field holds a
    // DoubleCheck provider and this cast would fail.
    DelegateFactory<EventLoggerManager> eventLoggerManagerDelegate =
        (DelegateFactory) this.eventLoggerManagerProvider;
    // Overwrites the field with the real scoped provider. Providers created earlier keep the
    // delegate, later ones get this one, and both resolve to the same instance.
    this.eventLoggerManagerProvider = DoubleCheck.provider(EventLoggerManager_Factory.create(
        provideApplicationContextProvider2,
        provideOdysseyConfigurationProvider,
        eventLoggerFactoryProvider,
        provideForegroundWorkerThreadExecutorProvider,
        provideLogDirectoryNameProvider,
        provideOdysseyOAuthScopeFlagProvider,
        provideUsePseudonymousLoggingFlagProvider,
        providePseudonymousIdApiProvider,
        getUserContextProvider,
        experimentManagerProvider,
        provideUserAgentStringProvider));
    // Completes the cycle. DelegateFactory accepts its target only once, so this call must run
    // exactly once and after the real provider exists.
    eventLoggerManagerDelegate.setDelegatedProvider(this.eventLoggerManagerProvider);
    // The only assignment of loggingModule. Code reading it before initialize finishes sees null.
    this.loggingModule = builder.loggingModule;
    this.provideDisableStorageTransferProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideDisableStorageTransferFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideInstantAppsClientProvider = DoubleCheck.provider(
        SupervisorAppModule_ProvideInstantAppsClientFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider));
    this.provideBackgroundWorkerThreadExecutorProvider = DoubleCheck.provider(
        CommonModule_ProvideBackgroundWorkerThreadExecutorFactory.create(builder.commonModule));
    this.provideLoadingFragmentFactoryProvider = DoubleCheck.provider(
        SupervisorAppModule_ProvideLoadingFragmentFactoryFactory.create(builder.supervisorAppModule));
    this.debugOverlayProvider =
        DoubleCheck.provider(DebugModule_DebugOverlayFactory.create(builder.debugModule));
    // Shares the foreground ExecutorService with provideForegroundWorkerThreadExecutorProvider, so
    // work submitted through either uses the same pool.
    this.providesListenableExecutorServiceProvider =
        DoubleCheck.provider(CommonModule_ProvidesListenableExecutorServiceFactory.create(
            builder.commonModule, provideForegroundWorkerThreadExecutorServiceProvider));
    // Needs the shared ReflectionUtils and the ServicesModule instance from the Builder.
    this.providesActivityThreadUtilProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesActivityThreadUtilFactory.create(builder.servicesModule,
            reflectionUtilsProvider));
    this.libraryLoaderProvider =
        DoubleCheck.provider(LibraryLoader_Factory.create(reflectionUtilsProvider));
    this.configurationStateProvider = DoubleCheck.provider(ConfigurationState_Factory.create());
    this.provideConfigProvider = DoubleCheck.provider(ConfigModule_ProvideConfigFactory.create(builder.configModule));
    // Last binding. It depends only on the unscoped context and the shared ReflectionUtils, both
    // assigned much earlier.
    this.reflectionBasedFactoryProvider = DoubleCheck.provider(
        SupervisorAppModule_ReflectionBasedFactoryFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider, reflectionUtilsProvider));
  }
}
