package com.google.android.instantapps.supervisor;
import android.content.Context;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientImpl_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientPolicy;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientPolicy_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadCronetRequestListenerFactory_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadListenerFactory_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideCompositeWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideCronetEngineFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideProductionWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl_Factory;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.gms.CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory;
import com.google.android.instantapps.common.loading.OptInPolicyImpl;
import com.google.android.instantapps.common.loading.OptInPolicyImpl_Factory;
import com.google.android.instantapps.common.loading.ui.OptInActions;
import com.google.android.instantapps.common.loading.ui.OptInActions_Factory;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger_Factory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDisabledInstantAppsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableBreakpadFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUseFcntlForAppendFlagFactory;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher_Factory;
import com.google.android.instantapps.supervisor.apptask.AppTaskIconTransformer;
import com.google.android.instantapps.supervisor.apptask.AppTaskIconTransformer_Factory;
import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager;
import com.google.android.instantapps.supervisor.atom.AtomProvider;
import com.google.android.instantapps.supervisor.atom.AtomProvider_Factory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_LoggingConfigFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesAppConnectionListenerFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesServiceManagerBinderFactory;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugHooksFactory;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.GpuHost_Factory_Factory;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideGpuHostHelperNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideWindowBufferContainerNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideWindowContainerNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer_WindowBufferContainerConverter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainer_WindowContainerConverter_Factory;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory;
import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy_Factory;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper;
import com.google.android.instantapps.supervisor.ipc.base.AutoCleanHelper_Factory;
import com.google.android.instantapps.supervisor.ipc.base.AutoProxyHelper;
import com.google.android.instantapps.supervisor.ipc.base.AutoProxyHelper_Factory;
import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper;
import com.google.android.instantapps.supervisor.ipc.base.ConfigTransformHelper_Factory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProtoBuilder;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProtoBuilder_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxy_HandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsReader;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsReader_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsWriter_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvideAudioPolicyProxyFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesActivityManagerProxyHandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesBinderWrapperFactoriesForNativeServicesFromConfigFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesProfileDataAccessorFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProviesNameToBinderWrapperFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.loader.NativeLibraryExtractor_Factory;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger_Factory;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper_Factory;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.syscall.Breakpad;
import com.google.android.instantapps.supervisor.syscall.Breakpad_Factory;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.FeatureControl_Factory;
import com.google.android.instantapps.supervisor.syscall.HookOffsets;
import com.google.android.instantapps.supervisor.syscall.HookOffsets_Factory;
import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.IPCNative_Factory;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.supervisor.syscall.Minidumps_Factory;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings_Factory;
import com.google.android.instantapps.supervisor.syscall.SyscallModule_GetNativeCrashesDirectoryFactory;
import com.google.android.instantapps.supervisor.syscall.SyscallService_Factory;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher_Factory;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneModule_ProvideOptInChimeraActivityClassFactory;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogModule_ProvideSetupDialogActivityClassFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Component that wires the supervisor's objects through providers. DoubleCheck wraps a binding
 * that is created lazily under a lock, giving exactly one instance. SingleCheck caches the first
 * value without locking, so threads racing on the first get() may each build, and receive, their
 * own instance. An unwrapped factory builds a new instance on every get().
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
    private Provider<AppRemover> appRemoverProvider;
    private Provider<AppTaskFetcher> appTaskFetcherProvider;
    private Provider<AppTaskIconTransformer> appTaskIconTransformerProvider;
    private Provider<AppTaskUtility> appTaskUtilityProvider;
    private Provider<AppThreadTransactionParser> appThreadTransactionParserProvider;
    private Provider<ApplicationThreadReplacer> applicationThreadReplacerProvider;
    /**
     * Raw Provider: get() returns Object. In this method it is only passed on to another factory,
     * at 252.
     */
    private Provider atomDownloadClientImplProvider;
    private Provider<AtomDownloadClientPolicy> atomDownloadClientPolicyProvider;
    /**
     * Raw Provider, passed only to the client factory at 251.
     */
    private Provider atomDownloadListenerFactoryProvider;
    private Provider<AtomFileCacheManager> atomFileCacheManagerProvider;
    private Provider<AtomLauncher> atomLauncherProvider;
    private Provider<AtomProvider> atomProvider;
    private Provider<AutoCleanHelper> autoCleanHelperProvider;
    private Provider<AutoProxyHelper> autoProxyHelperProvider;
    private Provider<BaseLoggingContext> baseLoggingContextProvider;
    private Provider<BatteryStatsProxyFactory> batteryStatsProxyFactoryProvider;
    private Provider<BatteryStatsProxy_HandlerFactory> batteryStatsProxy_HandlerFactoryProvider;
    private Provider<Breakpad> breakpadProvider;
    private Provider<BroadcastWhitelist> broadcastWhitelistProvider;
    private Provider<Clock> clockProvider;
    private CommonModule commonModule;
    private Provider<ComponentCallbackLogger> componentCallbackLoggerProvider;
    private Provider<ConfigBinderForwarderProxyFactory> configBinderForwarderProxyFactoryProvider;
    private Provider<ConfigPermissionHelper> configPermissionHelperProvider;
    private Provider<ConfigTransformHelper> configTransformHelperProvider;
    private Provider<ConfigurationState> configurationStateProvider;
    private Provider<Map<String, Object>> createFlagsForIsolatedServiceProvider;
    private Provider<DebugHooks> debugHooksProvider;
    private Provider<DebugPreferences> debugPreferencesProvider;
    private Provider<DevManagerStatus> devManagerStatusProvider;
    private Provider<Set<String>> enabledNativeFeaturesSetOfStringProvider;
    /**
     * Holds the GpuHost.Factory assigned at 270 and consumed by IsolatedServiceFactory at 310.
     */
    private Provider<GpuHost.Factory> factoryProvider2;
    private Provider<FeatureControl> featureControlProvider;
    private Provider<File> getNativeCrashesDirectoryProvider;
    private Provider<GpuHostCreatorNativeImpl> gpuHostCreatorNativeImplProvider;
    private Provider<GraphicsObjectGetter> graphicsObjectGetterProvider;
    private Provider<GraphicsStatsProtoBuilder> graphicsStatsProtoBuilderProvider;
    private Provider<GraphicsStatsProxyFactory> graphicsStatsProxyFactoryProvider;
    private Provider<GraphicsStatsProxy_HandlerFactory> graphicsStatsProxy_HandlerFactoryProvider;
    private Provider<GraphicsStatsReader> graphicsStatsReaderProvider;
    private Provider<HookOffsets> hookOffsetsProvider;
    private Provider<IPCNative> iPCNativeProvider;
    private Provider<InstrumentationHelper> implementationHelperProvider;
    private Provider<InstantAppConnectionListener> instantAppConnectionListenerProvider;
    private Provider<IsolatedAppForwarderFactoryImpl> isolatedAppForwarderFactoryImplProvider;
    private Provider<IsolatedServiceFactory> isolatedServiceFactoryProvider;
    private Provider<IsolatedServiceManager> isolatedServiceManagerProvider;
    private Provider<LaunchResultLogger> launchResultLoggerProvider;
    private Provider<LibraryLoader> libraryLoaderProvider;
    private Provider<LoggingConfig> loggingConfigProvider;
    private Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider;
    private Provider<MethodParamTransformer> methodParamTransformerProvider;
    private Provider<Minidumps> minidumpsProvider;
    private Provider<NativeLogSettings> nativeLogSettingsProvider;
    private Provider<OptInActions> optInActionsProvider;
    private Provider<OptInLauncher> optInLauncherProvider;
    private Provider<OptInPolicyImpl> optInPolicyImplProvider;
    private Provider<PackageDataManager> packageDataManagerProvider;
    private Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<ProcessRecordManagerImpl> processRecordManagerImplProvider;
    private Provider<SafePhenotypeFlag<List<String>>> provideAddAppTaskWorkaroundOEMsProvider;
    private Provider<AppTaskRecentTaskRemover> provideAppTaskRecentTaskRemoverProvider;
    private Provider<Context> provideApplicationContextProvider;
    /**
     * This is a separate binding from provideApplicationContextProvider. The wiring below passes
     * each of them to different consumers, so swapping one for the other changes which Context a
     * consumer gets.
     */
    private Provider<Context> provideApplicationContextProvider2;
    private Provider<AtomDownloadClient> provideCompositeWhServiceClientProvider;

    /**
     * Second stage of wiring. Many providers read here are not assigned in this method and must
     * already be set: reflectionBasedFactoryProvider, provideConfigProvider,
     * libraryLoaderProvider, sandboxEnforcerProvider, reflectionUtilsProvider,
     * packageDataManagerProvider and others. Each create() call captures the field value at that
     * moment. A field that is still null then stays null inside that factory and fails only later,
     * on get(). The same rule holds inside this method: every field must be assigned above the
     * first line that passes it on.
     */
    private void initialize2(Builder builder) {
        this.supervisorComponentReflectionBasedFactoryProvider = DoubleCheck.provider(SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory.create(builder.supervisorAppModule, this.reflectionBasedFactoryProvider));
        this.serviceProxyHandlersProvider = DoubleCheck.provider(ServiceProxyHandlers_Factory.create(this.provideConfigProvider, this.supervisorComponentReflectionBasedFactoryProvider));
        this.providesActivityManagerProxyHandlerProvider = DoubleCheck.provider(ServicesModule_ProvidesActivityManagerProxyHandlerFactory.create(builder.servicesModule, this.serviceProxyHandlersProvider));
        this.provideUseFcntlForAppendFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideUseFcntlForAppendFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideFcntlForAppendFlagsProvider = NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory.create(builder.nativeFeaturesModule, this.provideUseFcntlForAppendFlagProvider);
        // There is one collection provider and no individual ones. The set therefore holds exactly
        // the strings returned through 236, and an empty collection gives an empty set. The set is
        // not scoped: each get() rebuilds it and reads the fcntl-for-append flag again.
        this.enabledNativeFeaturesSetOfStringProvider = SetFactory.<String>builder(0, 1).addCollectionProvider(this.provideFcntlForAppendFlagsProvider).build();
        // FeatureControl and NativeLogSettings (240) use SingleCheck, while IPCNative (241) uses
        // DoubleCheck. Only IPCNative is guaranteed to be a single instance under concurrent first
        // use.
        this.featureControlProvider = SingleCheck.provider(FeatureControl_Factory.create(this.libraryLoaderProvider));
        this.loggingConfigProvider = DoubleCheck.provider(IsoSupervisorModule_LoggingConfigFactory.create(builder.isoSupervisorModule));
        this.nativeLogSettingsProvider = SingleCheck.provider(NativeLogSettings_Factory.create(this.libraryLoaderProvider));
        this.iPCNativeProvider = DoubleCheck.provider(IPCNative_Factory.create(this.libraryLoaderProvider));
        this.appThreadTransactionParserProvider = SingleCheck.provider(AppThreadTransactionParser_Factory.create(this.reflectionUtilsProvider));
        this.componentCallbackLoggerProvider = DoubleCheck.provider(ComponentCallbackLogger_Factory.create(this.baseLoggingContextProvider));
        // SingleCheck over twenty-one providers. All of them must already be assigned, either
        // above in this method or in the earlier stage; a reordering that moves any of them below
        // this line leaves a null inside the factory.
        this.applicationThreadReplacerProvider = SingleCheck.provider(ApplicationThreadReplacer_Factory.create(this.provideApplicationContextProvider2, this.providesListenableExecutorServiceProvider, this.packageDataManagerProvider, this.processRecordManagerImplProvider, this.providesActivityThreadUtilProvider, this.libraryLoaderProvider, this.reflectionUtilsProvider, this.configurationStateProvider, this.broadcastWhitelistProvider, this.providesActivityManagerProxyHandlerProvider, this.sandboxEnforcerProvider, this.baseLoggingContextProvider, this.appRemoverProvider, this.serviceManagerHelperProvider, this.enabledNativeFeaturesSetOfStringProvider, this.featureControlProvider, this.loggingConfigProvider, this.nativeLogSettingsProvider, this.iPCNativeProvider, this.appThreadTransactionParserProvider, this.componentCallbackLoggerProvider));
        this.provideLaunchCrashFlushDelayMillisProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.launchResultLoggerProvider = DoubleCheck.provider(LaunchResultLogger_Factory.create(this.baseLoggingContextProvider, this.provideLaunchCrashFlushDelayMillisProvider));
        this.provideHttpURLConnectionFactoryProvider = DoubleCheck.provider(AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory.create(builder.atomDownloadModule));
        this.atomDownloadListenerFactoryProvider = DoubleCheck.provider(AtomDownloadListenerFactory_Factory.create(this.provideLocalBroadcastManagerProvider));
        this.provideSupervisorDownloadNetworkStackFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideCronetEngineProvider = AtomDownloadModule_ProvideCronetEngineFactory.create(builder.atomDownloadModule, this.provideApplicationContextProvider2, this.provideSupervisorDownloadNetworkStackFlagProvider);
        // Unscoped, so each get() makes a new client, and the Cronet engine provider at 250 is
        // unscoped as well. On this path the client is read only by the DoubleCheck at 252, so the
        // production client ends up wrapping one instance.
        this.atomDownloadClientImplProvider = AtomDownloadClientImpl_Factory.create(this.provideHttpURLConnectionFactoryProvider, this.atomDownloadListenerFactoryProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideCronetEngineProvider, AtomDownloadCronetRequestListenerFactory_Factory.create(), this.provideSupervisorDownloadNetworkStackFlagProvider);
        this.provideProductionWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideProductionWhServiceClientFactory.create(builder.atomDownloadModule, this.atomDownloadClientImplProvider));
        // This takes the production client from 252, so that line must stay above it. The
        // development client at 254 therefore reaches the production client through this factory.
        this.whDevManagerClientImplProvider = WhDevManagerClientImpl_Factory.create(this.provideApplicationContextProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideProductionWhServiceClientProvider);
        this.provideDevelopmentWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory.create(builder.atomDownloadModule, this.whDevManagerClientImplProvider));
        this.atomDownloadClientPolicyProvider = AtomDownloadClientPolicy_Factory.create(this.devManagerStatusProvider);
        // This receives both clients and a policy built from DevManagerStatus. The policy at 255
        // is unscoped, but only this DoubleCheck reads it, so one policy instance serves the
        // composite client.
        this.provideCompositeWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideCompositeWhServiceClientFactory.create(builder.atomDownloadModule, this.provideProductionWhServiceClientProvider, this.provideDevelopmentWhServiceClientProvider, this.atomDownloadClientPolicyProvider));
        this.provideSingleForegroundWorkerThreadExecutorProvider = DoubleCheck.provider(CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory.create(builder.commonModule));
        this.atomProvider = DoubleCheck.provider(AtomProvider_Factory.create(this.provideCompositeWhServiceClientProvider, this.provideLoadedAtomsProvider, this.provideApplicationContextProvider2, this.debugPreferencesProvider, this.provideSingleForegroundWorkerThreadExecutorProvider, this.atomFileCacheManagerProvider, NativeLibraryExtractor_Factory.create()));
        // SingleCheck caches the flags map, so it reflects the native-feature set as it was at its
        // first get(). Later changes to that set do not reach this cached map.
        this.createFlagsForIsolatedServiceProvider = SingleCheck.provider(SupervisorAppModule_CreateFlagsForIsolatedServiceFactory.create(builder.supervisorAppModule, this.enabledNativeFeaturesSetOfStringProvider));
        this.windowContainerNativeImplProvider = SingleCheck.provider(WindowContainerNativeImpl_Factory.create(this.libraryLoaderProvider));
        // The native impl is SingleCheck, and the module method that exposes it is wrapped again
        // in DoubleCheck. The module method runs once, whichever impl instance it received.
        this.provideWindowContainerNativeProvider = DoubleCheck.provider(GpuModule_ProvideWindowContainerNativeFactory.create(builder.gpuModule, this.windowContainerNativeImplProvider));
        // The converter is unscoped, but the native container it wraps is DoubleCheck (261). Every
        // converter instance therefore shares one native container object; the same holds for the
        // buffer converter at 265.
        this.windowContainerConverterProvider = WindowContainer_WindowContainerConverter_Factory.create(this.provideWindowContainerNativeProvider);
        this.windowBufferContainerNativeImplProvider = SingleCheck.provider(WindowBufferContainerNativeImpl_Factory.create(this.libraryLoaderProvider));
        this.provideWindowBufferContainerNativeProvider = DoubleCheck.provider(GpuModule_ProvideWindowBufferContainerNativeFactory.create(builder.gpuModule, this.windowBufferContainerNativeImplProvider));
        this.windowBufferContainerConverterProvider = WindowBufferContainer_WindowBufferContainerConverter_Factory.create(this.provideWindowBufferContainerNativeProvider);
        this.graphicsObjectGetterProvider = GraphicsObjectGetter_Factory.create(this.windowContainerConverterProvider, this.windowBufferContainerConverterProvider);
        this.gpuHostCreatorNativeImplProvider = SingleCheck.provider(GpuHostCreatorNativeImpl_Factory.create(this.libraryLoaderProvider));
        this.provideGpuHostHelperNativeProvider = DoubleCheck.provider(GpuModule_ProvideGpuHostHelperNativeFactory.create(builder.gpuModule, this.gpuHostCreatorNativeImplProvider));
        this.provideEnableGpuProxyingFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // Scoped: one GpuHost.Factory for the whole component. It combines graphics-object lookup,
        // native host creation and the GPU proxying flag.
        this.factoryProvider2 = DoubleCheck.provider(GpuHost_Factory_Factory.create(this.graphicsObjectGetterProvider, this.provideGpuHostHelperNativeProvider, this.provideEnableGpuProxyingFlagProvider));
        this.providesServiceManagerBinderProvider = DoubleCheck.provider(IsoSupervisorModule_ProvidesServiceManagerBinderFactory.create(builder.isoSupervisorModule, this.reflectionUtilsProvider));
        // AudioPolicyProxyFactory_Factory has no dependencies. This provider is unscoped, so every
        // rebuild of the set at 293 makes a new audio policy factory; the battery-stats (275) and
        // graphics-stats (282) entries behave the same way.
        this.provideAudioPolicyProxyFactoryProvider = ServicesModule_ProvideAudioPolicyProxyFactoryFactory.create(builder.servicesModule, AudioPolicyProxyFactory_Factory.create());
        this.batteryStatsProxyFactoryProvider = BatteryStatsProxyFactory_Factory.create(this.reflectionUtilsProvider);
        this.batteryStatsProxy_HandlerFactoryProvider = BatteryStatsProxy_HandlerFactory_Factory.create(this.reflectionUtilsProvider, this.sandboxEnforcerProvider);
        this.providesBatteryStatsServiceProxyFactoryProvider = ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory.create(builder.servicesModule, this.batteryStatsProxyFactoryProvider, this.batteryStatsProxy_HandlerFactoryProvider, this.serviceManagerHelperProvider);
        this.graphicsStatsProxyFactoryProvider = GraphicsStatsProxyFactory_Factory.create(this.reflectionUtilsProvider);
        this.graphicsStatsProxy_HandlerFactoryProvider = GraphicsStatsProxy_HandlerFactory_Factory.create(this.reflectionUtilsProvider);
        this.providesProfileDataAccessorProvider = DoubleCheck.provider(ServicesModule_ProvidesProfileDataAccessorFactory.create(builder.servicesModule, this.provideApplicationContextProvider, this.libraryLoaderProvider));
        this.graphicsStatsProtoBuilderProvider = GraphicsStatsProtoBuilder_Factory.create(this.providesProfileDataAccessorProvider);
        this.graphicsStatsReaderProvider = GraphicsStatsReader_Factory.create(this.provideApplicationContextProvider);
        this.provideEnableGraphicsStatsCollectionFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.providesGraphicsStatsServiceFactoryProvider = ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory.create(builder.servicesModule, this.graphicsStatsProxyFactoryProvider, this.graphicsStatsProxy_HandlerFactoryProvider, this.reflectionUtilsProvider, this.provideApplicationContextProvider, this.graphicsStatsProtoBuilderProvider, this.graphicsStatsReaderProvider, GraphicsStatsWriter_Factory.create(), this.provideForegroundWorkerThreadExecutorProvider, this.provideEnableGraphicsStatsCollectionFlagProvider);
        this.configPermissionHelperProvider = ConfigPermissionHelper_Factory.create(this.permissionCheckerProvider, this.sandboxEnforcerProvider);
        // SingleCheck: racing first callers may each build a ConfigTransformHelper. Both 288 and
        // 291 read it, so they normally share the cached one.
        this.configTransformHelperProvider = SingleCheck.provider(ConfigTransformHelper_Factory.create(this.serviceProxyHandlersProvider, this.parcelableParamTransformerProvider));
        // This placeholder breaks a cycle. The name map (296) is built from the binder-wrapper set
        // (293). That set includes native-service factories that need
        // ConfigBinderForwarderProxyFactory (288), which needs AutoProxyHelper (286), which needs
        // the name map. The placeholder is filled in at 297.
        this.proviesNameToBinderWrapperFactoryProvider = new DelegateFactory<>();
        // This receives the placeholder, not the final provider. It can only produce a map once
        // the delegate has been set at 297.
        this.autoProxyHelperProvider = AutoProxyHelper_Factory.create(this.proviesNameToBinderWrapperFactoryProvider);
        this.autoCleanHelperProvider = SingleCheck.provider(AutoCleanHelper_Factory.create(this.providesProcessRecordManagerProvider));
        this.configBinderForwarderProxyFactoryProvider = ConfigBinderForwarderProxyFactory_Factory.create(this.sandboxEnforcerProvider, this.configPermissionHelperProvider, this.packageDataManagerProvider, this.configTransformHelperProvider, this.serviceProxyHandlersProvider, this.reflectionUtilsProvider, this.autoProxyHelperProvider, this.autoCleanHelperProvider);
        this.providesBinderWrapperFactoriesForNativeServicesFromConfigProvider = ServicesModule_ProvidesBinderWrapperFactoriesForNativeServicesFromConfigFactory.create(builder.servicesModule, this.serviceManagerHelperProvider, this.configBinderForwarderProxyFactoryProvider, this.provideConfigProvider);
        this.methodInvocationStubFactoryProvider = MethodInvocationStubFactory_Factory.create(this.reflectionUtilsProvider);
        this.proxyMethodHandlerFactoryProvider = SingleCheck.provider(ProxyMethodHandlerFactory_Factory.create(this.reflectionUtilsProvider, this.sandboxEnforcerProvider, this.packageDataManagerProvider, this.configPermissionHelperProvider, this.methodParamTransformerProvider, this.configTransformHelperProvider, this.parcelableParamTransformerProvider, this.serviceProxyHandlersProvider, this.serviceManagerHelperProvider, this.autoCleanHelperProvider));
        this.providesBinderWrapperFactoriesFromConfigProvider = ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory.create(builder.servicesModule, this.serviceManagerHelperProvider, this.methodInvocationStubFactoryProvider, this.proxyMethodHandlerFactoryProvider, this.provideConfigProvider);
        // The sizes are 3 individual providers and 2 collection providers, matching the add calls
        // below. Adding or removing a contribution must update them. Each get() builds a fresh
        // unmodifiable set, and a null element fails with NullPointerException. The set itself is
        // not scoped. Its only consumer here is the SingleCheck at 296, so it is normally built
        // once.
        this.setOfBinderWrapperFactoryProvider = SetFactory.<BinderWrapperFactory>builder(3, 2).addProvider(this.provideAudioPolicyProxyFactoryProvider).addProvider(this.providesBatteryStatsServiceProxyFactoryProvider).addProvider(this.providesGraphicsStatsServiceFactoryProvider).addCollectionProvider(this.providesBinderWrapperFactoriesForNativeServicesFromConfigProvider).addCollectionProvider(this.providesBinderWrapperFactoriesFromConfigProvider).build();
        // Close the dependency cycle: the placeholder delegate now forwards to the real provider.
        DelegateFactory<Map<String, BinderWrapperFactory>> proviesNameToBinderWrapperFactoryProvider = (DelegateFactory) this.proviesNameToBinderWrapperFactoryProvider;
        // This overwrites the field with the real provider. The local cast above keeps hold of the
        // placeholder, so that cast must stay before this assignment. Consumers wired after this
        // line, such as 298, receive the real provider directly rather than the delegate.
        this.proviesNameToBinderWrapperFactoryProvider = SingleCheck.provider(ServicesModule_ProviesNameToBinderWrapperFactoryFactory.create(builder.servicesModule, this.setOfBinderWrapperFactoryProvider));
        // setDelegatedProvider may be called only once. It links the placeholder given to
        // AutoProxyHelper at 286 to the same SingleCheck instance assigned at 296, so both routes
        // share one cached name map. Until this call, get() on the placeholder throws
        // IllegalStateException, so nothing in this method may call get() on any provider.
        proviesNameToBinderWrapperFactoryProvider.setDelegatedProvider(this.proviesNameToBinderWrapperFactoryProvider);
        this.isolatedAppForwarderFactoryImplProvider = IsolatedAppForwarderFactoryImpl_Factory.create(this.proviesNameToBinderWrapperFactoryProvider, this.serviceManagerHelperProvider);
        this.providesIsolatedAppForwarderFactoryProvider = ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory.create(builder.servicesModule, this.isolatedAppForwarderFactoryImplProvider);
        // Scoped: one forwarder proxy. It is built from the service-manager binder (271) and the
        // forwarder factory that reads the resolved name map (298).
        this.serviceManagerForwarderProxyProvider = DoubleCheck.provider(ServiceManagerForwarderProxy_Factory.create(this.providesServiceManagerBinderProvider, this.providesIsolatedAppForwarderFactoryProvider));
        this.providesApplicationContextFilesDirProvider = IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory.create(builder.isoSupervisorModule, this.provideApplicationContextProvider2);
        this.provideGmsWhitelistedDirsProvider = DoubleCheck.provider(SupervisorAppModule_ProvideGmsWhitelistedDirsFactory.create(builder.supervisorAppModule));
        // The directory is computed once from the application context and shared by every
        // consumer.
        this.getNativeCrashesDirectoryProvider = DoubleCheck.provider(SyscallModule_GetNativeCrashesDirectoryFactory.create(builder.syscallModule, this.provideApplicationContextProvider));
        this.provideEnableBreakpadProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableBreakpadFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // Minidumps is unscoped, so each consumer builds its own. The crashes directory it reads
        // is DoubleCheck (303), so they all see the same File.
        this.minidumpsProvider = Minidumps_Factory.create(this.getNativeCrashesDirectoryProvider, this.debugPreferencesProvider, this.provideEnableBreakpadProvider);
        this.breakpadProvider = Breakpad_Factory.create(this.libraryLoaderProvider);
        this.provideEnableHookOffsetCachingProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // Unscoped: each get() builds a new HookOffsets. SyscallService (309) and
        // IsolatedServiceFactory (310) do not share one instance through this provider.
        this.hookOffsetsProvider = HookOffsets_Factory.create(this.providesApplicationContextFilesDirProvider, this.provideEnableHookOffsetCachingProvider);
        this.syscallServiceProvider = DoubleCheck.provider(SyscallService_Factory.create(this.providesApplicationContextFilesDirProvider, this.provideGmsWhitelistedDirsProvider, this.libraryLoaderProvider, this.minidumpsProvider, this.breakpadProvider, this.hookOffsetsProvider));
        this.isolatedServiceFactoryProvider = DoubleCheck.provider(IsolatedServiceFactory_Factory.create(this.createFlagsForIsolatedServiceProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideApplicationContextProvider2, this.factoryProvider2, this.loggingConfigProvider, this.processRecordManagerImplProvider, this.serviceManagerForwarderProxyProvider, this.syscallServiceProvider, this.libraryLoaderProvider, this.minidumpsProvider, this.hookOffsetsProvider, this.provideConfigProvider));
        this.providesAppConnectionListenerProvider = DoubleCheck.provider(IsoSupervisorModule_ProvidesAppConnectionListenerFactory.create(builder.isoSupervisorModule, this.instantAppConnectionListenerProvider));
        this.debugHooksProvider = DoubleCheck.provider(DebugModule_DebugHooksFactory.create(builder.debugModule));
        this.isolatedServiceManagerProvider = DoubleCheck.provider(IsolatedServiceManager_Factory.create(this.provideForegroundWorkerThreadExecutorProvider, this.isolatedServiceFactoryProvider, this.appRemoverProvider, this.provideApplicationContextProvider2, this.packageDataManagerProvider, this.processRecordManagerImplProvider, this.syscallServiceProvider, this.providesActivityManagerProxyHandlerProvider, this.providesAppConnectionListenerProvider, this.providesAppLifeCycleListenerProvider, this.implementationHelperProvider, this.debugHooksProvider));
        this.provideAppTaskRecentTaskRemoverProvider = DoubleCheck.provider(SupervisorAppModule_ProvideAppTaskRecentTaskRemoverFactory.create(builder.supervisorAppModule, this.appRemoverProvider));
        this.provideAddAppTaskWorkaroundOEMsProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.appTaskIconTransformerProvider = AppTaskIconTransformer_Factory.create(this.baseLoggingContextProvider, this.provideAddAppTaskWorkaroundOEMsProvider);
        this.appTaskFetcherProvider = DoubleCheck.provider(AppTaskFetcher_Factory.create(this.appTaskUtilityProvider, this.provideAppTaskRecentTaskRemoverProvider, this.appTaskIconTransformerProvider));
        // Unscoped: each get() builds a new AtomLauncher. It takes
        // providesProcessRecordManagerProvider, whereas IsolatedServiceManager (313) takes
        // processRecordManagerImplProvider. These are separate fields and are not interchangeable
        // without checking both bindings.
        this.atomLauncherProvider = AtomLauncher_Factory.create(this.isolatedServiceManagerProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideApplicationContextProvider2, this.packageDataManagerProvider, this.providesProcessRecordManagerProvider, this.appTaskFetcherProvider, this.appTaskUtilityProvider, this.baseLoggingContextProvider);
        this.provideOptInProvider = DoubleCheck.provider(SupervisorAppModule_ProvideOptInFactory.create(builder.supervisorAppModule));
        this.provideOptInNumRetriesFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideMillisBetweenOptInFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.optInPolicyImplProvider = OptInPolicyImpl_Factory.create(this.provideOptInProvider, this.provideOptInNumRetriesFlagProvider, this.provideMillisBetweenOptInFlagProvider, this.clockProvider);
        // OptInPolicyImpl (322) is unscoped, but this DoubleCheck makes the component hand out one
        // policy instance.
        this.provideOptInPolicyProvider = DoubleCheck.provider(SupervisorAppModule_ProvideOptInPolicyFactory.create(builder.supervisorAppModule, this.optInPolicyImplProvider));
        this.provideOverrideOptInUxFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideOverrideOptInUxPositiveTextFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideOverrideOptInUxNegativeTextFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.optInActionsProvider = OptInActions_Factory.create(this.provideOverrideOptInUxPositiveTextFlagProvider, this.provideOverrideOptInUxNegativeTextFlagProvider);
        // No module instance is passed; these two providers need no builder state. Each is
        // DoubleCheck, so the activity class is resolved once.
        this.provideOptInChimeraActivityClassProvider = DoubleCheck.provider(GcoreCloneModule_ProvideOptInChimeraActivityClassFactory.create());
        this.provideSetupDialogActivityClassProvider = DoubleCheck.provider(SingleDialogModule_ProvideSetupDialogActivityClassFactory.create());
        this.optInLauncherProvider = OptInLauncher_Factory.create(this.provideOverrideOptInUxFlagProvider, this.optInActionsProvider, this.provideOptInChimeraActivityClassProvider, this.provideSetupDialogActivityClassProvider);
        this.provideDisabledInstantAppsProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideDisabledInstantAppsFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // This flag provider uses SingleCheck, unlike the other flag providers in this method,
        // which use DoubleCheck. Under a racing first get(), more than one instance may be built.
        this.provideDnsPrefetchHostNamesProvider = SingleCheck.provider(PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideEnableInstantAppsFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideMaxSecurityPatchAgeInDaysProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
    }

}
