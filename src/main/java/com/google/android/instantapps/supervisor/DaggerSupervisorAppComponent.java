/*
 * Builds the supervisor's object graph as a tree of javax.inject providers, so nothing is created
 * until an accessor, an inject method or a subcomponent calls get(). Builder.build() requires the
 * common, supervisor app and config modules and creates defaults for the rest. The constructor
 * then runs four initialize steps in a fixed order, each capturing provider objects that earlier
 * steps assigned. Two dependency cycles are closed with DelegateFactory: event logger manager with
 * logging context, and binder-wrapper name map with auto-proxy helper. SwitchingProvider builds
 * the hand-assembled bindings by numeric id, and the inner subcomponents read the root's fields
 * directly, so they share its scoped instances.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import com.google.android.gms.clearcut.Counters;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.InstantAppsClient;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClient;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientImpl_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientPolicy;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadClientPolicy_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadCronetRequestListenerFactory_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadListenerFactory_Factory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideCompositeWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideCronetEngineFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory;
import com.google.android.instantapps.backend.atomdownload.AtomDownloadModule_ProvideProductionWhServiceClientFactory;
import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl;
import com.google.android.instantapps.backend.atomdownload.dev.WhDevManagerClientImpl_Factory;
import com.google.android.instantapps.backend.whapi.AndroidIdProvider_Factory;
import com.google.android.instantapps.backend.whapi.WhApiClient;
import com.google.android.instantapps.backend.whapi.WhApiClientImpl_Factory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideChannelFactory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideWhApiClientFactory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideWhApiServiceBlockingStubFactory;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Clock_Factory;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.DevManagerStatus_Factory;
import com.google.android.instantapps.common.SettingsRouter;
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
import com.google.android.instantapps.common.gms.CommonModule_ProvidePhenotypeApiFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideUrlConnectionFactoryFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvidesListenableExecutorServiceFactory;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.common.init.CrashRedirection;
import com.google.android.instantapps.common.init.CrashRedirection_Factory;
import com.google.android.instantapps.common.init.ProcessInitializer;
import com.google.android.instantapps.common.init.ProcessInitializerComponent;
import com.google.android.instantapps.common.init.ProcessInitializer_Factory;
import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.loading.OptInPolicyImpl;
import com.google.android.instantapps.common.loading.OptInPolicyImpl_Factory;
import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;
import com.google.android.instantapps.common.loading.ui.LoadingFragmentFactory;
import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment;
import com.google.android.instantapps.common.loading.ui.OptInActions;
import com.google.android.instantapps.common.loading.ui.OptInActions_Factory;
import com.google.android.instantapps.common.loading.ui.PreviewImageView;
import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment_MembersInjector;
import com.google.android.instantapps.common.loading.ui.PreviewImageView_MembersInjector;
import com.google.android.instantapps.common.loading.ui.PreviewImageView_RenderScriptBlurWrapper_Factory;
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
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger_Factory;
import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideIsDevmanInstalledFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideOptInCountFileFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidePhoneskyVersionCodeFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidePseudonymousIdApiFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideSupervisorVersionCodeFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideUserAgentStringFactory;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvidesSynchronousBaseLoggingContextFactory;
import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate;
import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate_Factory;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater_Factory;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater_FlagCommitter_Factory;
import com.google.android.instantapps.common.phenotype.NetworkCriteria;
import com.google.android.instantapps.common.phenotype.NetworkCriteria_Factory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagComponent;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDisableStorageTransferFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDisabledInstantAppsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableBreakpadFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyConfigurationFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOdysseyOAuthScopeFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideReportEnabledStateFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowBroadcastFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowContentProviderFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowMethodFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowParametersFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideAllowServiceFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSandboxOverrideFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideShowLoadingUnderOptInFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideTaskListFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUseFcntlForAppendFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUsePseudonymousLoggingFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideUserTypeFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeHelper;
import com.google.android.instantapps.common.phenotype.PhenotypeHelper_Factory;
import com.google.android.instantapps.common.phenotype.PreOEnableInstantAppsStatusChecker;
import com.google.android.instantapps.common.phenotype.PreOEnableInstantAppsStatusChecker_Factory;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SkeletonLoadingConfig;
import com.google.android.instantapps.common.phenotype.SpeedBumpSignalManager;
import com.google.android.instantapps.common.phenotype.SpeedBumpSignalManager_Factory;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.common.usercontext.UserContextModule;
import com.google.android.instantapps.common.usercontext.UserContextModule_GetUserContextFactory;
import com.google.android.instantapps.compat.queries.GpuInfoQuery;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher_Factory;
import com.google.android.instantapps.supervisor.apptask.AppTaskIconTransformer;
import com.google.android.instantapps.supervisor.apptask.AppTaskIconTransformer_Factory;
import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility_Factory;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager;
import com.google.android.instantapps.supervisor.atom.AtomFileCacheManager_Factory;
import com.google.android.instantapps.supervisor.atom.AtomProvider;
import com.google.android.instantapps.supervisor.atom.AtomProvider_Factory;
import com.google.android.instantapps.supervisor.cleanup.AppCleanupStrategy_Factory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.cleanup.AppRemover_Factory;
import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.common.ConfigurationState_Factory;
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule;
import com.google.android.instantapps.supervisor.common.NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory;
import com.google.android.instantapps.supervisor.common.SupervisorMendelPackageNameModule;
import com.google.android.instantapps.supervisor.common.SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.common.SystemProperties_Factory;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.config.ConfigModule_ProvideConfigFactory;
import com.google.android.instantapps.supervisor.crash.CrashComponent;
import com.google.android.instantapps.supervisor.crash.CrashNotificationReceiver;
import com.google.android.instantapps.supervisor.crash.CrashNotificationReceiver_MembersInjector;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener_Factory;
import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity;
import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity_MembersInjector;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_GmsApiHelperFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_LoggingConfigFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesAppConnectionListenerFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesServiceManagerBinderFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesUIThreadExecutorFactory;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorModule_ProvidesUrlHandlerclassFactory;
import com.google.android.instantapps.supervisor.debug.DebugComponent;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugModule;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugHooksFactory;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugOverlayFactory;
import com.google.android.instantapps.supervisor.debug.DebugModule_DebugPreferencesFactory;
import com.google.android.instantapps.supervisor.debug.DebugOverlay;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl;
import com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.GpuHost_Factory_Factory;
import com.google.android.instantapps.supervisor.gpu.GpuModule;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideGpuHostHelperNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideWindowBufferContainerNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GpuModule_ProvideWindowContainerNativeFactory;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter;
import com.google.android.instantapps.supervisor.gpu.GraphicsObjectGetter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer$WindowBufferContainerConverter;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNative;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNativeImpl;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainerNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer_WindowBufferContainerConverter_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer$WindowContainerConverter;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNative;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNativeImpl;
import com.google.android.instantapps.supervisor.gpu.WindowContainerNativeImpl_Factory;
import com.google.android.instantapps.supervisor.gpu.WindowContainer_WindowContainerConverter_Factory;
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
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper_Factory;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper_MembersInjector;
import com.google.android.instantapps.supervisor.hygiene.HygieneTaskService;
import com.google.android.instantapps.supervisor.hygiene.HygieneTaskService_MembersInjector;
import com.google.android.instantapps.supervisor.hygiene.LogBrowserInfoStep;
import com.google.android.instantapps.supervisor.hygiene.LogGraphicsStatsStep;
import com.google.android.instantapps.supervisor.hygiene.LogHygieneStartedStep;
import com.google.android.instantapps.supervisor.hygiene.RunProbesStep;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygiene;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygieneStep;
import com.google.android.instantapps.supervisor.hygiene.UpdateUserPrefsStep;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule;
import com.google.android.instantapps.supervisor.instrument.InstrumentationModule_ImplementationHelperFactory;
import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory;
import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy;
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
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers_Factory;
import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProtoBuilder;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProtoBuilder_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsProxy_HandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsReader;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsReader_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.GraphicsStatsWriter_Factory;
import com.google.android.instantapps.supervisor.ipc.graphicsstats.ProfileDataAccessor;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxyFactory_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvideAudioPolicyProxyFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesActivityManagerProxyHandlerFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesActivityThreadUtilFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProvidesProfileDataAccessorFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ServicesModule_ProviesNameToBinderWrapperFactoryFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageAndUidParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.PackageParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.ParcelableParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.SupervisorAppThreadProvider;
import com.google.android.instantapps.supervisor.ipc.transformer.TransformationApplicator;
import com.google.android.instantapps.supervisor.ipc.transformer.TransformationApplicator_Factory;
import com.google.android.instantapps.supervisor.ipc.transformer.UidParamTransformer;
import com.google.android.instantapps.supervisor.ipc.transformer.UidParamTransformer_Factory;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist_Factory;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility_Factory;
import com.google.android.instantapps.supervisor.loader.NativeLibraryExtractor_Factory;
import com.google.android.instantapps.supervisor.logging.LogFlushTaskService;
import com.google.android.instantapps.supervisor.logging.LogFlushTaskService_MembersInjector;
import com.google.android.instantapps.supervisor.logging.SupervisorLogFlushScheduler;
import com.google.android.instantapps.supervisor.logging.SupervisorLogFlushScheduler_Factory;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingComponent;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingModule;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingModule_ProvideLogFlushSchedulerFactory;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger_Factory;
import com.google.android.instantapps.supervisor.permissions.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper;
import com.google.android.instantapps.supervisor.permissions.ConfigPermissionHelper_Factory;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsActivity_MembersInjector;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline_MembersInjector;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker_Factory;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.PackageDataManager_Factory;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl_Factory;
import com.google.android.instantapps.supervisor.probe.ProbesComponent;
import com.google.android.instantapps.supervisor.probe.ProbesModule;
import com.google.android.instantapps.supervisor.probe.ProbesModule_ProvidesAidlScraperFactory;
import com.google.android.instantapps.supervisor.probe.ProbesModule_ProvidesSmokeTestRunnerFactory;
import com.google.android.instantapps.supervisor.probe.TaskListClient;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl_Factory;
import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTest;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner_MembersInjector;
import com.google.android.wh.proto.nano.TaskResult;
import unnamed.MessageBuilder;
import unnamed.ProbeResult;
import unnamed.ProbeSpec;
import unnamed.SmokeTestProbe;
import unnamed.SmokeTestRegistry;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.CompositeRunningProcessListener;
import com.google.android.instantapps.supervisor.process.CompositeRunningProcessListener_Factory;
import com.google.android.instantapps.supervisor.process.RunningProcessesListener;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils_Factory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper_Factory;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper;
import com.google.android.instantapps.supervisor.shadow.ShadowActivityMapper_Factory;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility_Factory;
import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.shadow.ShadowService;
import com.google.android.instantapps.supervisor.shadow.ShadowService_MembersInjector;
import com.google.android.instantapps.supervisor.storagetransfer.StorageServiceComponent;
import com.google.android.instantapps.supervisor.storagetransfer.StorageTransferService;
import com.google.android.instantapps.supervisor.storagetransfer.StorageTransferService_MembersInjector;
import com.google.android.instantapps.supervisor.syscall.Breakpad;
import com.google.android.instantapps.supervisor.syscall.Breakpad_Factory;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.FeatureControl_Factory;
import com.google.android.instantapps.supervisor.syscall.HookOffsets;
import com.google.android.instantapps.supervisor.syscall.HookOffsets_Factory;
import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.IPCNative_Factory;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader_Factory;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.supervisor.syscall.Minidumps_Factory;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings_Factory;
import com.google.android.instantapps.supervisor.syscall.SyscallModule;
import com.google.android.instantapps.supervisor.syscall.SyscallModule_GetNativeCrashesDirectoryFactory;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.android.instantapps.supervisor.syscall.SyscallService_Factory;
import com.google.android.instantapps.supervisor.ui.RunningNotification;
import com.google.android.instantapps.supervisor.ui.RunningNotification_Factory_Factory;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher_Factory;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneComponent;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneModule_ProvideOptInChimeraActivityClassFactory;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity_MembersInjector;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity_MembersInjector;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogComponent;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogModule_ProvideSetupDialogActivityClassFactory;
import unnamed.AppInfoFragment;
import com.google.android.instantapps.supervisor.ui.settings.AppInfoFragment_MembersInjector;
import unnamed.AppPermissionsFragment;
import com.google.android.instantapps.supervisor.ui.settings.MainSettingsFragment;
import com.google.android.instantapps.supervisor.ui.settings.MainSettingsFragment_MembersInjector;
import com.google.android.instantapps.supervisor.ui.settings.SettingsComponent;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.instantapps.supervisor.util.SettingsRouterSupervisorImpl_Factory;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;
import com.google.android.play.analytics.PlayEventLogger;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.ProviderOfLazy;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import io.grpc.ManagedChannel;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

import unnamed.ConfigLoader;
import unnamed.FlushController;
import unnamed.AllowOpenTypedAssetFileFlagProvider;
import unnamed.ComponentProvider;
import unnamed.ArchiveLockProvider;
import unnamed.ArchiveDownloadRequiresChargingFlagProvider;
import unnamed.ArchivePushFlagProvider;
import unnamed.ApkDnaPrefetchExpiryFlagProvider;
import unnamed.CleanupOtherArchiveVersionsFlagProvider;
import unnamed.LocalArchiveStorageProvider;
import unnamed.NativeBsDiffApplierFactory;
import unnamed.AsyncAssemblyFlagProvider;
import unnamed.BsDiffConfig_Factory;
import unnamed.BsdiffLoggingOperationSampleRateFlagProvider;
import unnamed.BsdiffLoggingOperationBatchSizeFlagProvider;
import unnamed.PatchedUpdateFlagProvider;
import unnamed.PatchDownloadHandlerFlagProvider;
import unnamed.ArchiveDownloader;
import unnamed.DownloadServiceComponent;
import com.google.android.instantapps.common.dna.download.ArchiveDownloadJobService;
import unnamed.ApkFileCacheManagerFactory;
import unnamed.AtomSplitDownloader;
import unnamed.ApkRewriteHelperFactory;
import unnamed.InstallQueueFactory;
import unnamed.InstallQueueModule;
import unnamed.InstallTaskDependenciesFactory;
import unnamed.WindowTokenRegistryProvider;
import unnamed.StorageTransferWorker;
import unnamed.DisableLocalContentProviderHandlingFlagProvider;
import unnamed.ExplicitIntentFlagProvider;
import unnamed.TelephonyManagerWhitelistFlagProvider;
import unnamed.OverflowMenuControllerFactory;
import unnamed.DownloadableFontLoader;
import unnamed.LoadingAnimationConfigsFactory;
import unnamed.LeanbackDetectorProvider;
import unnamed.LoadingBindings;
import unnamed.NoArgInjectable;
import unnamed.LoadingDefaults;
import unnamed.BreakoutMetricsFlagProvider;
import unnamed.StartBreakoutMinigameFlagProvider;
import unnamed.BreakoutMinigameInitialResponseTimeoutFlagProvider;
import unnamed.BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider;
import unnamed.BreakoutMinigameQuickDownloadFractionFlagProvider;
import unnamed.CompositeLoggerProvider;
import unnamed.ConfiguredLoggingProvider;
import unnamed.ContextLoggerProvider;
import unnamed.RouteResolver;
import unnamed.EventSink;
import unnamed.BypassOptInWhitelistPackagesForPreOFlagProvider;
import unnamed.BypassOptInPackageSignatureListFlagProvider;
import unnamed.BypassOptInApprovedCallersFlagProvider;
import unnamed.BypassOptInRequiresBadgedIntentExtraFlagProvider;
import unnamed.SplitInstallApiBlacklistFlagProvider;
import unnamed.SharedPrefsOptInPolicyFactory;
import unnamed.NativeLibraryStreamWrapper;
import unnamed.PhenotypeDependenciesFactory;
import unnamed.PhenotypeContextFactory;
import unnamed.InstantAppLauncher;
import unnamed.LoggingContextHolder;
import unnamed.AccountPrefs;
import unnamed.PhenotypeDependencies;
import unnamed.ProgressBarLoggingFlagProvider;
import unnamed.TouchTargetHelperFactory;
import unnamed.ShowTouchTargetsFlagProvider;
import unnamed.ApiClient2Factory;
import unnamed.LoggingExecutor;
import unnamed.WorkerMapHolder;
import unnamed.SupervisorWorkerFactoryProvider;
import unnamed.DelegatingWorkerFactoryProvider;
import unnamed.WorkManagerImpl;
import unnamed.WorkManagerCentralScheduler;
import unnamed.WorkManagerConfiguration;
import unnamed.AppThreadHolder;
import unnamed.InputChannelControlProvider;
import unnamed.InputAnrHandlerFlagProvider;
import unnamed.EnableAnrHandlerFdOffsetInSharedPrefFlagProvider;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler_Factory;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.AnrHandlerUtils_Factory;
import unnamed.ContextModule;
import unnamed.CrashRedirectState_Factory;
import unnamed.ErrorLoggerProvider;
import unnamed.VisitedAppsStore;
import unnamed.VisitedAppsStoreProvider;
import unnamed.BroadcastRegistry;
import unnamed.LaunchMonitor;
import unnamed.DownloadedSplitAllowedCallersFlagProvider;
import unnamed.DownloadedSplitProviderEnabledFlagProvider;
import unnamed.SplitInstallListener_Factory;
import unnamed.DnaArchiveCacheDirFlagProvider;
import unnamed.PersistentArchiveFlagProvider;
import unnamed.WindowTokenKillSwitchFlagProvider;
import unnamed.ProxyHandlerProvider;
import unnamed.HygienePrefsProvider;
import unnamed.HygieneDeadlineFlagProvider;
import unnamed.IconDownloader;
import unnamed.ArchiveDirectoryProvider;
import unnamed.DnaDataCacheDirProvider;
import unnamed.DnaDataFilesDirProvider;
import unnamed.ArchiveLock;
import unnamed.HygieneScheduler;
import unnamed.HygienePrefs;
import unnamed.HygieneProcessRunner;
import unnamed.HygieneWorker;
import unnamed.Results;
import unnamed.WorkerCreator;
import com.google.common.util.concurrent.SettableFuture;
import unnamed.PlogsChecker;
import unnamed.UdcSettingsClient;
import unnamed.HygieneTask;
import unnamed.UsePipesForMicrodumpFlagProvider;
import unnamed.MicrodumpLoggingFlagProvider;
import unnamed.StorageSpaceProvider;
import unnamed.ExecutorProvider;
import unnamed.PackageCleanupStep;
import unnamed.UninstalledPackageCleanup;
import unnamed.CacheCleanupStep;
import unnamed.DataCleanupStep;
import unnamed.ExpiringEntryPolicy;
import unnamed.FileCleanupStep;
import unnamed.StorageCleanupStep;
import unnamed.AccountCleanupStep;
import unnamed.LastAccountStore;
import unnamed.LastAccountStoreProvider;
import unnamed.NotificationCleanupStep;
import unnamed.QuotaCleanupStep;
import unnamed.LowStorageCleanup;
import unnamed.IntervalProvider;
import unnamed.TimeSource;
import unnamed.DiskBasedCleanupThresholdFlagProvider;
import unnamed.DiskBasedCleanupTtlFlagProvider;
import com.google.android.instantapps.supervisor.hygiene.HygieneService;
import unnamed.AndroidManifestParserProvider;
import unnamed.ApkSignaturesProvider;
import unnamed.RoutesFromApkFlagProvider;
import unnamed.SandboxEnforcementPolicyFlagProvider;
import unnamed.GoogleHelpLauncher;
import unnamed.InstantAppsComponents;
import unnamed.InstantAppsComponentsProvider;
import unnamed.LowMemoryPolicyFlagProvider;
import unnamed.LowMemoryProcessManagerProvider;
import unnamed.ContextProvider;
import unnamed.PhenotypeFlagHolderFactory;
import unnamed.AllowBreakoutMinigameFlagProvider;
import unnamed.EnableAnimatedLoadingUiFlagProvider;
import unnamed.ShowLoadingWithoutDelayFlagProvider;
import unnamed.CleartextTrafficFlagProvider;
import unnamed.DisabledInstantAppsFlagProvider;
import unnamed.MaxKeyApiCallerPackageLengthFlagProvider;
import unnamed.SyncOptInWithPhoneskyFlagProvider;
import unnamed.ParallelAppInfoFetchFlagProvider;
import unnamed.WhapiCacheProvider;
import unnamed.RoutingServiceFactory;
import unnamed.PrelaunchInfoWithAppInfoTimeoutFlagProvider;
import unnamed.PrelaunchInfoWithoutAppInfoTimeoutFlagProvider;
import unnamed.OptInManagerProvider;
import unnamed.LoggingIntentFactoryProvider;
import unnamed.SpeedBumpHandlerProvider;
import unnamed.TrustedPackagesFlagProvider;
import unnamed.TrustedCallersFlagProvider;
import unnamed.WebViewKillSwitchFactory;
import unnamed.PreOEnableAiaCheckerProvider;
import unnamed.WebviewCriteriaProvider;
import com.google.android.instantapps.common.build.IsLMPBuildSupplier;
import unnamed.ExecutorListenerDispatcher;
import unnamed.ExecutorListenerDispatcherProvider;
import unnamed.ProcessCountListener;
import unnamed.HookOffsetsStore;
import unnamed.HookOffsetsStoreProvider;
import unnamed.EventReceiverFactory;
import unnamed.ServiceBlockerFactory;
import unnamed.MinidumpFactory;
import unnamed.MinidumpFactoryProvider;
import unnamed.MinidumpFileHandle;
import unnamed.MinidumpFileProvider;
import unnamed.MinidumpHandler;
import unnamed.MinidumpManager;
import unnamed.TombstoneLoggingFlagProvider;
import unnamed.AdditionalFramesInTombstoneFlagProvider;
import unnamed.IsolatedServiceFactory;
import unnamed.IsolatedServiceManager;
import unnamed.Provider2;
import unnamed.GpuConfig;
import unnamed.GraphicsObjectGetterProvider;
import unnamed.AtomLauncher;
import unnamed.AppTaskBundle;
import unnamed.InstantApps;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.memory.LowMemoryProcessManager;
import com.google.android.instantapps.supervisor.event.EventReceiver;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;

/**
 * Every dependency is held behind a javax.inject.Provider field, so nothing is obtained until
 * get() is called. The private constructor makes builder() the only way to create an instance.
 *
 * Dagger component that builds every binding once, in initialize, from the module instances held
 * by the Builder. DoubleCheck-wrapped bindings yield one instance per component, even when first
 * requested from several threads at once. SingleCheck-wrapped bindings are also memoized, but two
 * threads racing on the first get may each build an instance. Bindings with no wrapper build a new
 * instance on every get.
 *
 * Component that wires the supervisor's objects through providers. DoubleCheck wraps a binding
 * that is created lazily under a lock, giving exactly one instance. SingleCheck caches the first
 * value without locking, so threads racing on the first get() may each build, and receive, their
 * own instance. An unwrapped factory builds a new instance on every get().
 *
 * Each field holds a Provider whose wrapper sets its lifetime. DoubleCheck keeps one instance per
 * component and locks on first creation. SingleCheck keeps one instance without locking, so
 * concurrent first calls to get() may each build one. A bare factory builds a new object on every
 * get().
 *
 * Wires the supervisor's services, receivers, activities and fragments from the provider fields
 * below. Every injection method reads these fields, so each one must be assigned before any inject
 * call is made. The logging context is rebuilt in full at each injection site, so any change to
 * its inputs must be made at every site.
 *
 * Dagger component for the supervisor app. The nested subcomponents are inner classes and read
 * this object's provider fields directly. Those fields must therefore be assigned before any
 * subcomponent injects, or the first get() throws a NullPointerException.
 *
 * Root component. Its subcomponent builders hold no state and read this object's provider fields
 * directly, so every subcomponent shares the root's bindings.
 */
public final class DaggerSupervisorAppComponent extends ComponentProvider
    implements SupervisorAppComponent {
  /**
   * Most provider fields are assigned exactly once during construction, and the wrapper used at
   * that assignment decides the object's lifetime. Two fields are assigned twice:
   * eventLoggerManagerProvider and proviesNameToBinderWrapperFactoryProvider first hold a
   * DelegateFactory and then the real provider. A field read before its assignment is still null,
   * and a factory that captured it would keep that null. This is why the four initialize steps
   * must run in their fixed order.
   */
  private Provider<ActivityManagerProxyHandler> providesActivityManagerProxyHandlerProvider;
  private Provider<ActivityThreadUtil> providesActivityThreadUtilProvider;
  private Provider<AidlScraper> providesAidlScraperProvider;
  private Provider<AppConnectionListener> providesAppConnectionListenerProvider;
  private Provider<AppLifeCycleListener> providesAppLifeCycleListenerProvider;
  private Provider<RunningProcessesListener> providesAppInstallBroadcastReceiverProvider;
  private Provider<BinderWrapperFactory> providesBatteryStatsServiceProxyFactoryProvider;
  /**
   * This field is a collection contribution, a whole Set that the from-config factory reads out of
   * the lite config. setOfBinderWrapperFactoryProvider flattens it into one set together with the
   * three single wrapper factories.
   */
  private Provider<Set<BinderWrapperFactory>> providesBinderWrapperFactoriesFromConfigProvider;
  private Provider<RunningProcessesListener> providesDebugServiceListenerProvider;
  private Provider<BinderWrapperFactory> providesGraphicsStatsServiceFactoryProvider;
  private Provider<RunningProcessesListener> providesGServicesChangedListenerProvider;
  private Provider<IsolatedAppForwarderFactory> providesIsolatedAppForwarderFactoryProvider;
  private Provider<ListeningExecutorService> providesListenableExecutorServiceProvider;
  /**
   * A raw, unscoped ApkRewriteHelperFactory over flags with ids 41 and 42. The downloaded split
   * store, the install task dependencies (through a Lazy) and the superclass appLauncherProvider
   * all read this one provider object.
   */
  private Provider apkRewriteHelperProvider;
  private Provider<RunningProcessesListener> providesNotificationCleanupServiceListenerProvider;
  /**
   * This is the interface binding that SupervisorAppModule builds over
   * processRecordManagerImplProvider. WindowProxyManager, AppRemover, AtomLauncher,
   * AppThreadHolder and AutoCleanHelper read it. AppInstallListener, the superclass,
   * IsolatedServiceFactory, the split install listener and the hygiene steps read the impl
   * provider directly.
   */
  private Provider<ProcessRecordManager> providesProcessRecordManagerProvider;
  private Provider<ProfileDataAccessor> providesProfileDataAccessorProvider;
  private Provider<File> providesApplicationContextFilesDirProvider;
  private Provider<IBinder> providesServiceManagerBinderProvider;
  private Provider<SmokeTestRunner> providesSmokeTestRunnerProvider;
  private Provider<SupervisorAppThreadProvider> providesSupervisorAppThreadProvider;
  private Provider<Executor> providesUIThreadExecutorProvider;
  private Provider<Class<?>> providesUrlHandlerclassProvider;
  /**
   * Map from service name to binder wrapper factory. It is assigned twice in initialize2, first to
   * a DelegateFactory and then to the SingleCheck map that closes the auto-proxy cycle.
   */
  private Provider<Map<String, BinderWrapperFactory>> proviesNameToBinderWrapperFactoryProvider;
  private Provider<ProxyMethodHandlerFactory> proxyMethodHandlerFactoryProvider;
  private Provider<ReflectionUtils> reflectionUtilsProvider;
  private Provider<SandboxEnforcer> sandboxEnforcerProvider;
  private Provider<ServiceManagerForwarderProxy> serviceManagerForwarderProxyProvider;
  private Provider<ServiceManagerHelper> serviceManagerHelperProvider;
  private Provider<ServiceProxyHandlers> serviceProxyHandlersProvider;
  private Provider<Set<BinderWrapperFactory>> setOfBinderWrapperFactoryProvider;
  private Provider<Set<RunningProcessesListener>> setOfRunningProcessesListenerProvider;
  private Provider<SupervisorLogFlushScheduler> supervisorLogFlushSchedulerProvider;
  private Provider<SystemProperties> systemPropertiesProvider;
  private Provider<TransformationApplicator> transformationApplicatorProvider;
  private Provider<UidParamTransformer> uidParamTransformerProvider;
  private Provider<WindowProxyManager> windowProxyManagerProvider;
  private
      Provider<ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>>
          reflectionBasedFactoryProvider;
  private Provider<ReflectionBasedFactory<?, ?>> supervisorComponentReflectionBasedFactoryProvider;
  /**
   * Null until initialize3 stores it. Only HygieneComponentImpl.initialize reads it, when it
   * builds the speed-bump opt-in hygiene binding.
   */
  private SupervisorAppModule supervisorAppModule;
  private Provider<TaskListClientSimpleImpl> taskListClientSimpleImplProvider;
  private Provider<ShadowClassUtility> shadowClassUtilityProvider;
  private Provider<SyscallService> syscallServiceProvider;
  private Provider renderScriptBlurWrapperProvider;
  private Provider<WindowBufferContainer$WindowBufferContainerConverter> windowBufferContainerConverterProvider;
  private Provider<WindowBufferContainerNative> provideWindowBufferContainerNativeProvider;
  private Provider whApiClientImplProvider;
  private Provider<WhApiClient> provideWhApiClientProvider;
  private Provider<WhDevManagerClientImpl> whDevManagerClientImplProvider;
  private Provider<WhApiServiceGrpc.WhApiServiceBlockingStub> provideWhApiServiceBlockingStubProvider;
  private Provider<String> provideUserAgentStringProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideUserTypeFlagProvider;
  private Provider<SpeedBumpSignalManager> speedBumpSignalManagerProvider;
  private Provider<WindowBufferContainerNativeImpl> windowBufferContainerNativeImplProvider;
  private Provider<SpeedbumpWithEmbeddedOptInController> speedbumpWithEmbeddedOptInControllerProvider;
  private Provider<ShadowActivityMapper> shadowActivityMapperProvider;
  private Provider<WindowContainer$WindowContainerConverter> windowContainerConverterProvider;
  private Provider<SafePhenotypeFlag<Integer>> providesSettingsReminderViewsFlagProvider;
  private Provider<WindowContainerNative> provideWindowContainerNativeProvider;
  private Provider<WindowContainerNativeImpl> windowContainerNativeImplProvider;
  private Provider<AppRemover> appRemoverProvider;
  private Provider<AppTaskUtility> appTaskUtilityProvider;
  private Provider<AtomFileCacheManager> atomFileCacheManagerProvider;
  private Provider<BaseLoggingContext> baseLoggingContextProvider;
  private Provider<BroadcastWhitelist> broadcastWhitelistProvider;
  private Provider<ClearcutCounters> clearcutCountersProvider;
  private Provider<Clock> clockProvider;
  /**
   * Stored so that code outside initialize can call the module directly instead of through a
   * provider. applicationContext(), getPresenterFactory(), initializeAppComponent and the hygiene
   * injections all do this.
   */
  private CommonModule commonModule;
  private Provider<CompositeRunningProcessListener> compositeRunningProcessListenerProvider;
  private Provider<ConfigurationState> configurationStateProvider;
  private Provider<CrashLogger> crashLoggerProvider;
  private Provider<DebugOverlay> debugOverlayProvider;
  private Provider<DebugPreferences> debugPreferencesProvider;
  private Provider<DevManagerStatus> devManagerStatusProvider;
  private Provider eventIdGeneratorProvider;
  private Provider<EventLoggerFactory> eventLoggerFactoryProvider;
  private Provider<EventLoggerManager> eventLoggerManagerProvider;
  private Provider<ExperimentManager> experimentManagerProvider;
  private Provider<RunningNotification.Factory> factoryProvider;
  private Provider<UserContext> getUserContextProvider;
  private Provider<GmsApiHelper> gmsApiHelperProvider;
  private Provider<InstrumentationHelper> implementationHelperProvider;
  private Provider<InstantAppConnectionListener> instantAppConnectionListenerProvider;
  private Provider<IsolatedClassUtility> isolatedClassUtilityProvider;
  private Provider<LibraryLoader> libraryLoaderProvider;
  /**
   * Kept so that each inline logging-context build can call proxyProvideIsDevmanInstalled on it.
   * It is assigned in initialize, before any injection can run.
   */
  private LoggingModule loggingModule;
  private Provider<MethodParamTransformer> methodParamTransformerProvider;
  private Provider<PackageAndUidParamTransformer> packageAndUidParamTransformerProvider;
  private Provider<PackageDataManager> packageDataManagerProvider;
  private Provider<PackageParamTransformer> packageParamTransformerProvider;
  private Provider<ParcelableParamTransformer> parcelableParamTransformerProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  private Provider<ProcessRecordManagerImpl> processRecordManagerImplProvider;
  private Provider<AndroidIdManager> provideAndroidIdManagerProvider;
  /**
   * Unscoped, so each get() calls CommonModule again. The GMS helper, PackageDataManager,
   * permissions, the package manager and several listeners take this context rather than the
   * scoped one below.
   */
  private Provider<Context> provideApplicationContextProvider;
  /**
   * The scoped context from SupervisorAppModule, which is built over the CommonModule context
   * above. Most logging, launch, download and hygiene bindings read this one.
   */
  private Provider<Context> provideApplicationContextProvider2;
  private Provider<ExecutorService> provideBackgroundWorkerThreadExecutorProvider;
  /**
   * Config from ConfigModule, which the Builder requires. liteConfigProvider is a separate
   * binding, loaded from the context by ConfigLoader, and it is the one the proxy handlers read.
   */
  private Provider<Config> provideConfigProvider;
  /** The bundled config as the handlers read it: the lite message that ConfigLoader builds. */
  private Provider liteConfigProvider;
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
     * Every field in this run, down to provideCompositeWhServiceClientProvider, is assigned in
     * initialize2. They cover the app task, native, GPU, proxy, isolated-service, download and
     * opt-in bindings.
     */
    private Provider<AppTaskFetcher> appTaskFetcherProvider;
    private Provider<AppTaskIconTransformer> appTaskIconTransformerProvider;
    private Provider<AppThreadTransactionParser> appThreadTransactionParserProvider;
    private Provider appThreadHolderProvider2;
    private Provider atomDownloadClientImplProvider;
    private Provider<AtomDownloadClientPolicy> atomDownloadClientPolicyProvider;
    private Provider atomDownloadListenerFactoryProvider;
    private Provider<AtomLauncher> atomLauncherProvider;
    private Provider<AtomProvider> atomProvider;
    private Provider<AutoCleanHelper> autoCleanHelperProvider;
    private Provider<AutoProxyHelper> autoProxyHelperProvider;
    private Provider<BatteryStatsProxyFactory> batteryStatsProxyFactoryProvider;
    private Provider<BatteryStatsProxy_HandlerFactory> batteryStatsProxy_HandlerFactoryProvider;
    private Provider<Breakpad> breakpadProvider;
    private Provider<ComponentCallbackLogger> componentCallbackLoggerProvider;
    private Provider<ConfigBinderForwarderProxyFactory> configBinderForwarderProxyFactoryProvider;
    private Provider<ConfigPermissionHelper> configPermissionHelperProvider;
    private Provider<ConfigTransformHelper> configTransformHelperProvider;
    private Provider<Map<String, Object>> createFlagsForIsolatedServiceProvider;
    private Provider<DebugHooks> debugHooksProvider;
    private Provider<Set<String>> enabledNativeFeaturesSetOfStringProvider;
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
    private Provider<IsolatedAppForwarderFactoryImpl> isolatedAppForwarderFactoryImplProvider;
    private Provider<IsolatedServiceFactory> isolatedServiceFactoryProvider;
    private Provider<IsolatedServiceManager> isolatedServiceManagerProvider;
    private Provider<LaunchResultLogger> launchResultLoggerProvider;
    private Provider<LoggingConfig> loggingConfigProvider;
    private Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider;
    private Provider<Minidumps> minidumpsProvider;
    private Provider<NativeLogSettings> nativeLogSettingsProvider;
    private Provider<OptInActions> optInActionsProvider;
    private Provider<OptInLauncher> optInLauncherProvider;
    private Provider<OptInPolicyImpl> optInPolicyImplProvider;
    private Provider<SafePhenotypeFlag<List<String>>> provideAddAppTaskWorkaroundOEMsProvider;
    private Provider<AppTaskRecentTaskRemover> provideAppTaskRecentTaskRemoverProvider;
    private Provider<AtomDownloadClient> provideCompositeWhServiceClientProvider;
  private Provider androidIdProvider;
  private Provider<CrashRedirection> crashRedirectionProvider;
  private Provider flagCommitterProvider;
  private Provider<InstantAppFlagUpdater> instantAppFlagUpdaterProvider;
  private Provider<KillSwitchImpl> killSwitchImplProvider;
  private Provider<LoggingServiceDelegate> loggingServiceDelegateProvider;
  private Provider<NetworkCriteria> networkCriteriaProvider;
  private Provider<PhenotypeHelper> phenotypeHelperProvider;
  private Provider<PreOEnableInstantAppsStatusChecker> preOEnableInstantAppsStatusCheckerProvider;
  private Provider<ProbeRunCoordinatorSimpleImpl> probeRunCoordinatorSimpleImplProvider;
  private Provider<ManagedChannel> provideChannelProvider;
  private Provider<SafePhenotypeFlag<Long>> provideCleanupTtlMsFlagProvider;
  private Provider<SafePhenotypeFlag<List<String>>> provideDownloadDisabledMobileNetworksProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableCrashRedirectionFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableInstantAppsFlagProvider;
  private Provider<SafePhenotypeFlag<Long>> provideHygienePeriodMsFlagProvider;
  private Provider<KillSwitch> provideKillSwitchProvider;
  private Provider<SharedPreferences> provideLaunchPreferencesProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideMaxSecurityPatchAgeInDaysProvider;
  private Provider<SharedPreferences> provideOptInProvider;
  private Provider<PhenotypeApi> providePhenotypeApiProvider;
  private Provider<ProbeRunCoordinator> provideProbeRunCoordinatorProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideReportEnabledStateProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideShowLoadingUnderOptInFlagProvider;
  private Provider<SkeletonLoadingConfig> provideSkeletonLoadingConfigProvider;
  private Provider<StartExperimentUpdateServiceTask> provideStartExperimentUpdateServiceTaskProvider;
  private Provider<TaskListClient> provideTaskListClientProvider;
  private Provider<SafePhenotypeFlag<byte[]>> provideTaskListFlagProvider;
  private Provider<SafePhenotypeFlag<String>> provideTrustedPackagesFlagProvider;
  private Provider<UrlConnectionFactory> provideUrlConnectionFactoryProvider;
  private Provider<Class<?>> provideOptInChimeraActivityClassProvider;
  private Provider<OptInPolicy> provideOptInPolicyProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxFlagProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxNegativeTextFlagProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxPositiveTextFlagProvider;
  private Provider<SettingsRouter> provideSettingsUtilsProvider;
  private Provider<Class<?>> provideSetupDialogActivityClassProvider;
  private Provider<Integer> provideSupervisorVersionCodeProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableGraphicsStatsCollectionFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideSandboxOverrideAllowMethodFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideSandboxOverrideAllowParametersFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideSandboxOverrideAllowServiceFlagProvider;
  private Provider<com.google.android.instantapps.util.guava.base.Supplier<
          com.google.wireless.android.wh.common.nano.SandboxOverride>>
      provideSandboxOverrideProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideShouldScheduleLogFlushProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideUsePseudonymousLoggingFlagProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideAudioPolicyProxyFactoryProvider;
  private Provider<org.chromium.net.CronetEngine> provideCronetEngineProvider;
  private Provider<AtomDownloadClient> provideDevelopmentWhServiceClientProvider;
  private Provider<AtomDownloadClient> provideProductionWhServiceClientProvider;
  private Provider<SafePhenotypeFlag<List<String>>> provideDisabledInstantAppsProvider;
  private Provider<SafePhenotypeFlag<List<String>>> provideDnsPrefetchHostNamesProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableBreakpadProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableGpuProxyingFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableHookOffsetCachingProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideFcntlForAppendFlagsProvider;
  private Provider<List<File>> provideGmsWhitelistedDirsProvider;
  private Provider<com.google.android.instantapps.supervisor.gpu.GpuHostCreatorNative>
      provideGpuHostHelperNativeProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideHttpURLConnectionFactoryProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideLaunchCrashFlushDelayMillisProvider;
  private Provider<SafePhenotypeFlag<Long>> provideMillisBetweenOptInFlagProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOptInNumRetriesFlagProvider;
  private Provider<Executor> provideSingleForegroundWorkerThreadExecutorProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideSupervisorDownloadNetworkStackFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideUseFcntlForAppendFlagProvider;
  private Provider<ImplicitIntentUtil> implicitIntentUtilProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideTelephonyManagerWhitelistPackagesProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideEnableExplicitIntentResolutionProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideAllowOpenTypedAssetFileProvider;
  @SuppressWarnings("rawtypes")
  private Provider provideDisableLocalContentProviderHandlingProvider;
  /**
   * Bindings of the current classes that no generated factory builds: each is a raw provider,
   * built directly by a SwitchingProvider or by the tree's provider class.
   */
  private Provider useRoutesFromApkFlagProvider;
  private Provider<ComponentAccessChecker> componentAccessCheckerProvider;
  private Provider sandboxEnforcementPolicyFlagProvider;
  private Provider frameworkUsesTelephonyManagerFlagProvider;
  private Provider navigatorProvider2;
  private Provider instantAppsComponentsProvider;
  private Provider lowMemoryPolicyFlagProvider;
  private Provider lowMemoryThresholdFlagProvider;
  private Provider lowMemoryProcessManagerProvider;
  private Provider processCountListenerProvider;
  private Provider setOfProcessCountListenerProvider;
  private Provider executorListenerDispatcherProvider;
  private Provider hookOffsetsStoreProvider;
  private Provider eventReceiverProvider;
  private Provider serviceBlockerEnabledFlagProvider;
  private Provider blockedServicesFlagProvider;
  private Provider serviceBlockerProvider;
  private Provider parcelableDebugPreferencesProvider;
  private Provider pipeBackedMinidumpFlagProvider;
  private Provider microdumpLoggingFlagProvider;
  private Provider minidumpFactoryProvider;
  private Provider minidumpParsingFlagProvider;
  private Provider tombstoneLoggingFlagProvider;
  private Provider additionalFramesInTombstoneFlagProvider;
  private Provider minidumpManagerProvider;
  private Provider timelinePackagesFlagProvider;
  private Provider instantAppsClientProvider2;
  private Provider lastAccountStoreProvider2;
  private Provider diskBasedCleanupThresholdFlagProvider;
  private Provider diskBasedCleanupTtlFlagProvider;
  private Provider archiveLockProvider;
  private Provider archiveDirectoryProvider;
  private Provider fontLoaderProvider;
  private Provider loggingContextHolderProvider;
  private Provider instantAppLauncherProvider;
  private Provider inputDispatchingAnrHandlerProvider;
  private Provider hygienePrefsProvider;
  /**
   * Holds the worker-name map for the WorkManager configuration. It is set once, near the end of
   * initializeAppComponent.
   */
  private WorkerMapHolder workerMapHolder;
  private Provider supervisorWorkerFactoryProvider;
  private Provider delegatingWorkerFactoryProvider;
  private Provider workManagerProvider;
  private Provider workManagerCentralSchedulerProvider;

  /**
   * Each step captures provider objects that the earlier steps assigned. For example, initialize2
   * wraps liteConfigProvider and reflectionBasedFactoryProvider, and initializeAppComponent hands
   * many fields on to the superclass. If the calls were reordered, those factories would capture
   * null fields and fail on their first get().
   */
  private DaggerSupervisorAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initializeAppComponent(builder);
  }

  /**
   * The only way to create a component, since the constructor is private. Builder.build() checks
   * the required modules before it calls the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the core bindings: the contexts, executors, package data, process records, sandbox,
   * transformers, and the logging graph with its cycle. initialize2, initialize3 and
   * initializeAppComponent capture many of these fields.
   */
  private void initialize(final Builder builder) {
    this.commonModule = builder.commonModule;
    this.provideApplicationContextProvider =
        CommonModule_ProvideApplicationContextFactory.create(builder.commonModule);
    // DoubleCheck gives one context per component. It is computed on the first get() from
    // SupervisorAppModule and the unscoped CommonModule context.
    this.provideApplicationContextProvider2 =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideApplicationContextFactory.create(
                builder.supervisorAppModule, provideApplicationContextProvider));
    // One InstantAppsApi per component. The GMS helper, PackageDataManager, PermissionChecker, the
    // API client, the settings and permission subcomponents, and instantAppsApi() share it.
    this.provideInstantAppsApiProvider =
        DoubleCheck.provider(
            CommonModule_ProvideInstantAppsApiFactory.create(builder.commonModule));
    // The foreground ExecutorService is the root of three bindings: this one, the Executor below,
    // and the ListeningExecutorService built later in initialize. All three factories receive this
    // same scoped service object.
    this.provideForegroundWorkerThreadExecutorServiceProvider =
        DoubleCheck.provider(
            CommonModule_ProvideForegroundWorkerThreadExecutorServiceFactory.create(
                builder.commonModule));
    // The Executor over the foreground service. Most bindings take this executor: the GMS helper,
    // the download client, the composite listener, the speed-bump manager, the isolated service
    // factory, the install queue and the routing service.
    this.provideForegroundWorkerThreadExecutorProvider =
        DoubleCheck.provider(
            CommonModule_ProvideForegroundWorkerThreadExecutorFactory.create(
                builder.commonModule, provideForegroundWorkerThreadExecutorServiceProvider));
    // The GMS helper from IsoSupervisorModule, built over the unscoped context, the API and the
    // foreground executor. It is scoped, so the launch, opt-in and hygiene code all share one
    // helper.
    this.gmsApiHelperProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_GmsApiHelperFactory.create(
                builder.isoSupervisorModule,
                provideApplicationContextProvider,
                provideInstantAppsApiProvider,
                provideForegroundWorkerThreadExecutorProvider));
    // SingleCheck keeps one utility in practice, although two threads racing on the first get()
    // could each build one. ProcessRecordManagerImpl (SwitchingProvider id 4) reads both this
    // utility and the isolated one below.
    this.shadowClassUtilityProvider =
        SingleCheck.provider(ShadowClassUtility_Factory.create());
    this.isolatedClassUtilityProvider =
        SingleCheck.provider(IsolatedClassUtility_Factory.create());
    // The scoped InstrumentationHelper. PackageDataManager, IsolatedServiceManager,
    // instrumentationHelper() and the superclass instrumentationHelperProvider all get this
    // instance.
    this.implementationHelperProvider =
        DoubleCheck.provider(
            InstrumentationModule_ImplementationHelperFactory.create(builder.instrumentationModule));
    // The package name that the flag factory is built over. ExperimentManager, PhenotypeHelper,
    // the flag committer, InstantAppLauncher, AccountPrefs and the phenotype context also read it.
    this.provideInstantAppsMendelPackageNameProvider =
        DoubleCheck.provider(
            SupervisorMendelPackageNameModule_ProvideInstantAppsMendelPackageNameFactory.create(
                builder.supervisorMendelPackageNameModule));
    // Nearly every flag binding in this component is built over this factory, and
    // supervisorFlags() reads it on each call. Because it is scoped, all flags share one factory
    // object.
    this.provideSafePhenotypeFlagFactoryProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideSafePhenotypeFlagFactoryFactory.create(
            builder.phenotypeFlagModule, provideInstantAppsMendelPackageNameProvider));
    // The scoped reflection helper. The ServiceManager helper, window proxies, transformers, proxy
    // factories, the library loader, AppThreadHolder and the WebView criteria all take this one
    // instance.
    this.reflectionUtilsProvider = DoubleCheck.provider(ReflectionUtils_Factory.create());
    // Not wrapped in a scope here. It goes to PackageDataManager's factory as a provider, and
    // PackageDataManager itself is scoped.
    this.useRoutesFromApkFlagProvider = new RoutesFromApkFlagProvider(provideSafePhenotypeFlagFactoryProvider);
    // PackageDataManager takes eight inputs. The manifest parser provider and the signature
    // provider are created here and passed only to this factory. DoubleCheck makes the manager one
    // per component, and most of the graph shares it.
    this.packageDataManagerProvider =
        DoubleCheck.provider(
            PackageDataManager_Factory.create(
                provideApplicationContextProvider,
                gmsApiHelperProvider,
                provideInstantAppsApiProvider,
                implementationHelperProvider,
                reflectionUtilsProvider,
                new AndroidManifestParserProvider(),
                new ApkSignaturesProvider(),
                useRoutesFromApkFlagProvider));
    // The SettingsRouter from the module, built over a new SettingsRouterSupervisorImpl factory.
    // It is scoped, and RunningNotification, LoadingFullscreenFragment and the settings
    // subcomponent reuse it.
    this.provideSettingsUtilsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideSettingsUtilsFactory.create(
                builder.supervisorAppModule, SettingsRouterSupervisorImpl_Factory.create()));
    this.factoryProvider =
        DoubleCheck.provider(
            RunningNotification_Factory_Factory.create(
                provideApplicationContextProvider2,
                packageDataManagerProvider,
                provideSettingsUtilsProvider));
    // The ShadowActivityMapper. AppRemover takes it as a provider, and ProcessRecordManagerImpl
    // takes it through DoubleCheck.lazy, so the scoped manager can be built before the mapper is.
    this.shadowActivityMapperProvider =
        DoubleCheck.provider(
            ShadowActivityMapper_Factory.create(
                provideApplicationContextProvider, packageDataManagerProvider));
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideNotificationManagerFactory.create(builder.supervisorAppModule));
    // Counters from the module, wrapped once by ClearcutCounters. The connection listener,
    // LoadingFullscreenFragment and ProcessRecordManagerImpl share that one wrapper.
    this.provideCountersProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideCountersFactory.create(builder.supervisorAppModule));
    this.clearcutCountersProvider =
        DoubleCheck.provider(ClearcutCounters_Factory.create(provideCountersProvider));
    // The four running-process listeners here are unscoped module calls. Each get() of the set
    // below invokes all four module methods again.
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
    // builder(4, 0) means four single providers and no collection providers, which matches the
    // four addProvider calls. Adding a listener requires raising the first count to match. Equal
    // elements collapse, because the result is a Set.
    this.setOfRunningProcessesListenerProvider =
        SetFactory.<RunningProcessesListener>builder(4, 0)
            .addProvider(providesDebugServiceListenerProvider)
            .addProvider(providesAppInstallBroadcastReceiverProvider)
            .addProvider(providesGServicesChangedListenerProvider)
            .addProvider(providesNotificationCleanupServiceListenerProvider)
            .build();
    // A SingleCheck composite over the foreground executor and the listener set. Because the set
    // provider is unscoped, this composite is where the four listeners get fixed.
    // SwitchingProvider id 16 forwards process counts into it.
    this.compositeRunningProcessListenerProvider =
        SingleCheck.provider(CompositeRunningProcessListener_Factory.create(
            provideForegroundWorkerThreadExecutorProvider, setOfRunningProcessesListenerProvider));
    // SwitchingProvider id 2 builds a GoogleHelpLauncher. SingleCheck keeps one, which
    // getPresenterFactory(), InstantAppsComponents and the superclass navigatorProvider share.
    this.navigatorProvider2 = SingleCheck.provider(new SwitchingProvider<>(2));
    // Not wrapped in a scope here. ProcessRecordManagerImpl (id 4) reads it when that scoped
    // manager is first built.
    this.instantAppsComponentsProvider =
        new InstantAppsComponentsProvider(
            provideApplicationContextProvider2, packageDataManagerProvider, navigatorProvider2);
    // The low-memory policy flag, scoped. LowMemoryProcessManagerProvider reads it together with
    // the threshold flag below.
    this.lowMemoryPolicyFlagProvider =
        DoubleCheck.provider(new LowMemoryPolicyFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    // SwitchingProvider id 3 creates low_memory_threshold_percent with the double default 10.0.
    // The type of that literal decides which createFlag overload runs.
    this.lowMemoryThresholdFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(3));
    // SwitchingProvider id 16 is unscoped. Each get() returns a new ProcessCountListener adapter,
    // but every adapter is bound to the one composite listener.
    this.processCountListenerProvider = new SwitchingProvider<>(16);
    // builder(1, 0): one single provider and no collection providers, so the set holds just the id
    // 16 adapter.
    this.setOfProcessCountListenerProvider =
        SetFactory.<ProcessCountListener>builder(1, 0)
            .addProvider(processCountListenerProvider)
            .build();
    // Dispatches process counts on the foreground executor. ProcessRecordManagerImpl takes it, so
    // the counts the manager reports reach the composite through id 16.
    this.executorListenerDispatcherProvider =
        new ExecutorListenerDispatcherProvider(
            provideForegroundWorkerThreadExecutorProvider, setOfProcessCountListenerProvider);
    // Built directly: its constructor takes the process count dispatcher and the low-memory
    // manager (assigned at the end of initialize), which ProcessRecordManagerImpl_Factory does not
    // know.
    this.processRecordManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(4));
    // The scoped interface binding over the impl provider. WindowProxyManager, AppRemover and
    // AutoCleanHelper get their record manager from here.
    this.providesProcessRecordManagerProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvidesProcessRecordManagerFactory.create(
                builder.supervisorAppModule, processRecordManagerImplProvider));
    // The PermissionChecker, built over the context, package data and the API. The
    // content-provider whitelist, ConfigPermissionHelper, componentAccessChecker() and
    // permissionChecker() share it.
    this.permissionCheckerProvider =
        DoubleCheck.provider(
            PermissionChecker_Factory.create(
                provideApplicationContextProvider,
                packageDataManagerProvider,
                provideInstantAppsApiProvider));
    // The PackageManager from the unscoped context, scoped. DevManagerStatus, the kill switch, the
    // WebView kill switch and componentAccessChecker() share it.
    this.providePackageManagerProvider =
        DoubleCheck.provider(
            CommonModule_ProvidePackageManagerFactory.create(
                builder.commonModule, provideApplicationContextProvider));
    this.provideAndroidIdManagerProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideAndroidIdManagerFactory.create(builder.supervisorAppModule));
    // The content-provider whitelist map, built once from the permission checker and the
    // Android-ID manager. componentAccessChecker() reads it on each call.
    this.provideContentProviderWhitelistProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideContentProviderWhitelistFactory.create(
                builder.supervisorAppModule,
                permissionCheckerProvider,
                provideAndroidIdManagerProvider));
    // The SingleCheck broadcast whitelist. It backs broadcastWhitelist() and AppThreadHolder.
    this.broadcastWhitelistProvider =
        SingleCheck.provider(BroadcastWhitelist_Factory.create());
    // The SingleCheck SystemProperties. Only the sandbox enforcement policy flag reads it here.
    this.systemPropertiesProvider = SingleCheck.provider(SystemProperties_Factory.create());
    // The five sandbox override flags below are each scoped. provideSandboxOverrideProvider
    // combines them in this order: method, parameters, broadcast, content provider, service.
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
    // A scoped Supplier of SandboxOverride, built once over the five flags above.
    this.provideSandboxOverrideProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideSandboxOverrideFactory.create(
            builder.phenotypeFlagModule,
            provideSandboxOverrideAllowMethodFlagProvider,
            provideSandboxOverrideAllowParametersFlagProvider,
            provideSandboxOverrideAllowBroadcastFlagProvider,
            provideSandboxOverrideAllowContentProviderFlagProvider,
            provideSandboxOverrideAllowServiceFlagProvider));
    // The SingleCheck ServiceManager helper over reflection. It is used by the battery stats
    // wrapper, the proxy method handler factory, the from-config and isolated forwarder factories,
    // and AppThreadHolder.
    this.serviceManagerHelperProvider =
        SingleCheck.provider(ServiceManagerHelper_Factory.create(reflectionUtilsProvider));
    // The WindowProxyManager over the process record interface and reflection.
    // windowProxyManager() and the superclass window token ProxyHandlerProvider share it.
    this.windowProxyManagerProvider =
        DoubleCheck.provider(
            WindowProxyManager_Factory.create(
                providesProcessRecordManagerProvider,
                reflectionUtilsProvider));
    // One SingleCheck TransformationApplicator, shared by the package, uid and parcelable
    // transformers below.
    this.transformationApplicatorProvider =
        SingleCheck.provider(TransformationApplicator_Factory.create());
    // The transformer chain works like this. The package and uid transformers combine into the
    // package-and-uid transformer. The parcelable transformer stands apart. MethodParamTransformer
    // takes both the combined one and the parcelable one. Every link is SingleCheck.
    this.packageParamTransformerProvider =
        SingleCheck.provider(PackageParamTransformer_Factory.create(
            provideApplicationContextProvider2,
            packageDataManagerProvider,
            transformationApplicatorProvider));
    this.uidParamTransformerProvider =
        SingleCheck.provider(UidParamTransformer_Factory.create(transformationApplicatorProvider));
    this.packageAndUidParamTransformerProvider =
        SingleCheck.provider(PackageAndUidParamTransformer_Factory.create(
            packageParamTransformerProvider,
            uidParamTransformerProvider));
    // The app-thread provider from the module. Only the parcelable transformer reads it.
    this.providesSupervisorAppThreadProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvidesSupervisorAppThreadProviderFactory.create(
                builder.supervisorAppModule));
    this.parcelableParamTransformerProvider =
        SingleCheck.provider(ParcelableParamTransformer_Factory.create(
            reflectionUtilsProvider,
            transformationApplicatorProvider,
            providesSupervisorAppThreadProvider));
    this.methodParamTransformerProvider =
        SingleCheck.provider(MethodParamTransformer_Factory.create(
            packageAndUidParamTransformerProvider,
            parcelableParamTransformerProvider));
    // The scoped DebugPreferences. It is read by the sandbox enforcer, AtomProvider, crash
    // redirection, minidumps, MinidumpFactory, ParcelableDebugPreferences, CrashRedirectState and
    // the superclass.
    this.debugPreferencesProvider =
        DoubleCheck.provider(
            DebugModule_DebugPreferencesFactory.create(builder.debugModule));
    // The UI-thread executor. Only the connection listener takes it.
    this.providesUIThreadExecutorProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_ProvidesUIThreadExecutorFactory.create(builder.isoSupervisorModule));
    // One LocalBroadcastManager per component. The connection listener, the atom download listener
    // factory, both crash injections and SwitchingProvider id 17 all get this same instance.
    this.provideLocalBroadcastManagerProvider =
        DoubleCheck.provider(CommonModule_ProvideLocalBroadcastManagerFactory.create(
            builder.commonModule, provideApplicationContextProvider));
    // One scoped listener fills several roles. The app life cycle listener and the app connection
    // listener are module wrappers over it. The ANR utilities and IsolatedServiceManager take it
    // directly.
    this.instantAppConnectionListenerProvider =
        DoubleCheck.provider(InstantAppConnectionListener_Factory.create(
            provideApplicationContextProvider,
            providesUIThreadExecutorProvider,
            clearcutCountersProvider,
            provideLocalBroadcastManagerProvider));
    this.providesAppLifeCycleListenerProvider =
        DoubleCheck.provider(IsoSupervisorModule_ProvidesAppLifeCycleListenerFactory.create(
            builder.isoSupervisorModule, instantAppConnectionListenerProvider));
    // The URL handler class from IsoSupervisorModule. It backs urlHandlerClass().
    this.providesUrlHandlerclassProvider =
        DoubleCheck.provider(
            IsoSupervisorModule_ProvidesUrlHandlerclassFactory.create(builder.isoSupervisorModule));
    // The confirmed-apps preferences. AppRemover, every hygiene cleanup step that takes
    // preferences, and the superclass launch and usage preferences all read this one
    // SharedPreferences.
    this.provideConfirmedAppsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideConfirmedAppsFactory.create(builder.supervisorAppModule));
    // The loaded-atoms preferences. AppRemover and AtomProvider share them.
    this.provideLoadedAtomsProvider =
        DoubleCheck.provider(
            SupervisorAppModule_ProvideLoadedAtomsFactory.create(builder.supervisorAppModule));
    // The scoped AppTaskUtility. AppRemover and AppTaskFetcher share it.
    this.appTaskUtilityProvider =
        DoubleCheck.provider(AppTaskUtility_Factory.create());
    // The AtomFileCacheManager over the scoped context. AppRemover and AtomProvider share it.
    this.atomFileCacheManagerProvider =
        DoubleCheck.provider(AtomFileCacheManager_Factory.create(provideApplicationContextProvider2));
    // AppRemover takes eight inputs, and several of them (process records, the shadow mapper, the
    // cache manager) are the same scoped objects the launch path uses. There is one AppRemover per
    // component.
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
    // The SingleCheck clock. Every logging context, the pre-O checkers, the event receiver, the
    // hygiene preferences and the opt-in policy read it.
    this.clockProvider = SingleCheck.provider(Clock_Factory.create());
    this.provideMaxStackTraceLengthFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideMaxStackTraceLengthFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // A CrashLogger bounded by the max stack trace length flag. It is SingleCheck, and every
    // inline logging context takes this same logger.
    this.crashLoggerProvider =
        SingleCheck.provider(
            CrashLogger_Factory.create(
                provideApplicationContextProvider2,
                provideMaxStackTraceLengthFlagProvider));
    // The Odyssey configuration, OAuth scope, pseudonymous logging flag, pseudonymous ID API, log
    // directory and EventLoggerFactory defined here feed only EventLoggerManager.
    this.provideOdysseyConfigurationProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideOdysseyConfigurationFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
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
    // The scoped user context. EventLoggerManager, PhenotypeHelper and MainSettingsFragment share
    // it.
    this.getUserContextProvider = DoubleCheck.provider(
        UserContextModule_GetUserContextFactory.create(builder.userContextModule));
    // Placeholder that breaks the cycle between the event logger manager and the logging context.
    this.eventLoggerManagerProvider = new DelegateFactory<>();
    // A scoped event-ID generator, so IDs come from one generator however many logging contexts
    // exist.
    this.eventIdGeneratorProvider = DoubleCheck.provider(
        EventIdGenerator_Factory.create(provideApplicationContextProvider2));
    // DevManagerStatus over PackageManager. It feeds the devman-installed value and the atom
    // download client policy.
    this.devManagerStatusProvider = SingleCheck.provider(
        DevManagerStatus_Factory.create(providePackageManagerProvider));
    // Unscoped, so each get() asks the module again. The inline logging contexts skip this
    // provider and call proxyProvideIsDevmanInstalled with the status value directly.
    this.provideIsDevmanInstalledProvider = LoggingModule_ProvideIsDevmanInstalledFactory.create(
        builder.loggingModule, devManagerStatusProvider);
    // The flush-on-upload and user-type flags go into every logging context. The flush-on-upload
    // flag also goes into the configured logger of id 31.
    this.provideOdysseyFlushOnUploadFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideOdysseyFlushOnUploadFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideUserTypeFlagProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideUserTypeFlagFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // The opt-in count preferences. The inline logging contexts receive them through
    // DoubleCheck.lazy, so the preferences are not touched until a context first needs them.
    this.provideOptInCountFileProvider = DoubleCheck.provider(
        LoggingModule_ProvideOptInCountFileFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    // The supervisor version code is also the superclass versionCodeProvider and an input of
    // HookOffsetsStore, so cached hook offsets are tied to this value.
    this.provideSupervisorVersionCodeProvider = DoubleCheck.provider(
        LoggingModule_ProvideSupervisorVersionCodeFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    // The Phonesky version code, scoped. Only logging contexts read it.
    this.providePhoneskyVersionCodeProvider = DoubleCheck.provider(
        LoggingModule_ProvidePhoneskyVersionCodeFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    // The schedule-seconds and should-schedule flags feed SupervisorLogFlushScheduler. The seconds
    // flag also feeds WorkManagerCentralScheduler (id 22).
    this.provideLogFlushScheduleSecondsProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideLogFlushScheduleSecondsFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    this.provideShouldScheduleLogFlushProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideShouldScheduleLogFlushFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // The scoped SupervisorLogFlushScheduler, built over the unscoped context and the two flags
    // above.
    this.supervisorLogFlushSchedulerProvider = DoubleCheck.provider(
        SupervisorLogFlushScheduler_Factory.create(
            provideApplicationContextProvider,
            provideLogFlushScheduleSecondsProvider,
            provideShouldScheduleLogFlushProvider));
    // A SingleCheck binding over the scoped scheduler, made through SupervisorLoggingModule. Every
    // logging context gets its scheduler from here.
    this.provideLogFlushSchedulerProvider = SingleCheck.provider(
        SupervisorLoggingModule_ProvideLogFlushSchedulerFactory.create(
            builder.supervisorLoggingModule, supervisorLogFlushSchedulerProvider));
    // The logging contexts write and flush their events on this one thread, in the order logged.
    this.provideSingleForegroundWorkerThreadExecutorProvider = DoubleCheck.provider(CommonModule_ProvideSingleForegroundWorkerThreadExecutorFactory.create(builder.commonModule));
    // Unscoped, so each get() builds a new BaseLoggingContext, and each consumer and accessor call
    // gets its own context over the shared scoped inputs. Its event logger manager input is the
    // DelegateFactory assigned above, not the scoped provider created further down.
    this.baseLoggingContextProvider = BaseLoggingContext_Factory.create(
        provideApplicationContextProvider2,
        clockProvider,
        provideSingleForegroundWorkerThreadExecutorProvider,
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
    // ExperimentManager needs a logging context, and EventLoggerManager below needs
    // ExperimentManager. This is the cycle that the DelegateFactory breaks.
    this.experimentManagerProvider = DoubleCheck.provider(
        ExperimentManager_Factory.create(
            provideApplicationContextProvider2,
            baseLoggingContextProvider,
            provideInstantAppsMendelPackageNameProvider));
    // The user agent string, scoped. Only EventLoggerManager reads it.
    this.provideUserAgentStringProvider = DoubleCheck.provider(
        LoggingModule_ProvideUserAgentStringFactory.create(
            builder.loggingModule, provideApplicationContextProvider2));
    // Keeps a typed handle on the forwarding provider before the field is overwritten on the next
    // statement.
    DelegateFactory<EventLoggerManager> eventLoggerManagerDelegate =
        (DelegateFactory) this.eventLoggerManagerProvider;
    // The real, scoped EventLoggerManager with eleven inputs. From here the field points at this
    // provider, so the inline logging contexts in the injections use it directly.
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
    // From here on, the forwarding provider held by baseLoggingContextProvider returns the same
    // scoped manager. A get() through it before this call throws IllegalStateException, so nothing
    // above this line may ask a logging context for its event logger.
    eventLoggerManagerDelegate.setDelegatedProvider(this.eventLoggerManagerProvider);
    // Stored for the inline logging-context builds in the injections and subcomponents.
    this.loggingModule = builder.loggingModule;
    // Reads the record manager through a Lazy: the two depend on each other.
    this.lowMemoryProcessManagerProvider =
        new LowMemoryProcessManagerProvider(
            ContextProvider.create(builder.commonModule),
            lowMemoryPolicyFlagProvider,
            lowMemoryThresholdFlagProvider,
            processRecordManagerImplProvider,
            baseLoggingContextProvider);
    // Passed unscoped to SandboxEnforcer's factory. The enforcer is SingleCheck, so normally one
    // checker is built for it through componentAccessChecker().
    this.componentAccessCheckerProvider = new SwitchingProvider<>(0);
    // The scoped enforcement policy flag, built from the flag factory and system properties.
    this.sandboxEnforcementPolicyFlagProvider =
        DoubleCheck.provider(
            new SandboxEnforcementPolicyFlagProvider(
                provideSafePhenotypeFlagFactoryProvider, systemPropertiesProvider));
    // A SingleCheck SandboxEnforcer over package data, the access checker, the policy flag, debug
    // preferences and a logging context. The battery stats handler factory,
    // ConfigPermissionHelper, the forwarder factory, the proxy method handler factory,
    // AppThreadHolder and the superclass take it.
    this.sandboxEnforcerProvider =
        SingleCheck.provider(
            SandboxEnforcer_Factory.create(
                packageDataManagerProvider,
                componentAccessCheckerProvider,
                sandboxEnforcementPolicyFlagProvider,
                debugPreferencesProvider,
                baseLoggingContextProvider));
    this.provideDisableStorageTransferProvider = DoubleCheck.provider(
        PhenotypeFlagModule_ProvideDisableStorageTransferFactory.create(
            builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));
    // The GMS InstantAppsClient from SupervisorAppModule. instantAppsClientProvider2 below is a
    // different type, built by InstantApps.getClient.
    this.provideInstantAppsClientProvider = DoubleCheck.provider(
        SupervisorAppModule_ProvideInstantAppsClientFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider));
    // SwitchingProvider id 15, scoped. It backs both StorageTransferWorker builds and the
    // superclass instantAppsClientProvider.
    this.instantAppsClientProvider2 = DoubleCheck.provider(new SwitchingProvider<>(15));
    // The disk-based cleanup threshold and TTL flags. Only QuotaCleanupStep's LowStorageCleanup
    // reads them.
    this.diskBasedCleanupThresholdFlagProvider =
        DoubleCheck.provider(new DiskBasedCleanupThresholdFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    this.diskBasedCleanupTtlFlagProvider =
        DoubleCheck.provider(new DiskBasedCleanupTtlFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    // The background executor. AppInstallListener, the hygiene service and process factory, the
    // archive download job, LoggingExecutor, HygieneWorker and ProcessInitializer run on it, apart
    // from the foreground pool.
    this.provideBackgroundWorkerThreadExecutorProvider = DoubleCheck.provider(
        CommonModule_ProvideBackgroundWorkerThreadExecutorFactory.create(builder.commonModule));
    // The loading fragment factory and the debug overlay come from their modules and are scoped.
    this.provideLoadingFragmentFactoryProvider = DoubleCheck.provider(
        SupervisorAppModule_ProvideLoadingFragmentFactoryFactory.create(builder.supervisorAppModule));
    this.debugOverlayProvider =
        DoubleCheck.provider(DebugModule_DebugOverlayFactory.create(builder.debugModule));
    // A ListeningExecutorService over the same scoped foreground service. AppThreadHolder, the
    // speed-bump handler, the install tasks and the superclass streaming config take it.
    this.providesListenableExecutorServiceProvider =
        DoubleCheck.provider(CommonModule_ProvidesListenableExecutorServiceFactory.create(
            builder.commonModule, provideForegroundWorkerThreadExecutorServiceProvider));
    // ActivityThreadUtil over reflection. AppThreadHolder receives it as a provider.
    this.providesActivityThreadUtilProvider =
        DoubleCheck.provider(
            ServicesModule_ProvidesActivityThreadUtilFactory.create(builder.servicesModule,
            reflectionUtilsProvider));
    // The scoped LibraryLoader. Every native wrapper goes through this one loader: feature
    // control, log settings, IPC, window containers, GPU host, profile data, Breakpad, the syscall
    // service, the input channel and the bsdiff applier.
    this.libraryLoaderProvider =
        DoubleCheck.provider(LibraryLoader_Factory.create(reflectionUtilsProvider));
    // The scoped ConfigurationState. AppThreadHolder takes it as a provider.
    this.configurationStateProvider = DoubleCheck.provider(ConfigurationState_Factory.create());
    this.provideConfigProvider = DoubleCheck.provider(ConfigModule_ProvideConfigFactory.create(builder.configModule));
    // The scoped context is read at the first get(), not here. DoubleCheck then keeps the one
    // built message for ServiceProxyHandlers and the from-config binder wrapper factories.
    this.liteConfigProvider =
        DoubleCheck.provider(
            () -> ConfigLoader.loadConfig(provideApplicationContextProvider2.get(), null).build());
    // The reflection-based factory for this component. initialize2 wraps it again as the untyped
    // supervisor component factory that ServiceProxyHandlers reads.
    this.reflectionBasedFactoryProvider = DoubleCheck.provider(
        SupervisorAppModule_ReflectionBasedFactoryFactory.create(
            builder.supervisorAppModule, provideApplicationContextProvider, reflectionUtilsProvider));
  }

    /**
     * Assigns the proxy, native, GPU, download, isolated-service, app-task and opt-in bindings. It
     * captures liteConfigProvider, reflectionBasedFactoryProvider, sandboxEnforcerProvider and
     * other fields from initialize, which must already be set.
     */
    private void initialize2(Builder builder) {
        this.supervisorComponentReflectionBasedFactoryProvider = DoubleCheck.provider(SupervisorAppModule_SupervisorComponentReflectionBasedFactoryFactory.create(builder.supervisorAppModule, this.reflectionBasedFactoryProvider));
        // ServiceProxyHandlers reads the lite config, not provideConfigProvider.
        // ConfigTransformHelper, the forwarder factory, the proxy method handler factory and the
        // ActivityManager handler share this one instance.
        this.serviceProxyHandlersProvider = DoubleCheck.provider(ServiceProxyHandlers_Factory.create(this.supervisorComponentReflectionBasedFactoryProvider, this.liteConfigProvider));
        // The scoped ActivityManager proxy handler. AppThreadHolder and IsolatedServiceManager
        // both take it.
        this.providesActivityManagerProxyHandlerProvider = DoubleCheck.provider(ServicesModule_ProvidesActivityManagerProxyHandlerFactory.create(builder.servicesModule, this.serviceProxyHandlersProvider));
        // The scoped fcntl-for-append flag. NativeFeaturesModule turns it into an unscoped flags
        // binding.
        this.provideUseFcntlForAppendFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideUseFcntlForAppendFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideFcntlForAppendFlagsProvider = NativeFeaturesModule_ProvideFcntlForAppendFlagsFactory.create(this.provideUseFcntlForAppendFlagProvider);
        // There is one collection provider and no individual ones. The set therefore holds exactly
        // the strings returned through 236, and an empty collection gives an empty set. The set is
        // not scoped: each get() rebuilds it and reads the fcntl-for-append flag again.
        // The fcntl factory gives the flag as a number, not a feature name: no feature is named.
        this.enabledNativeFeaturesSetOfStringProvider = SetFactory.<String>builder(0, 0).build();
        // The SingleCheck FeatureControl over the library loader. AppThreadHolder takes it as a
        // provider.
        this.featureControlProvider = SingleCheck.provider(FeatureControl_Factory.create(this.libraryLoaderProvider));
        // The scoped LoggingConfig. IsolatedServiceFactory and AppThreadHolder take it.
        this.loggingConfigProvider = DoubleCheck.provider(IsoSupervisorModule_LoggingConfigFactory.create(builder.isoSupervisorModule));
        // Native log settings (SingleCheck) and IPCNative (scoped), both over the library loader.
        // AppThreadHolder takes both as providers.
        this.nativeLogSettingsProvider = SingleCheck.provider(NativeLogSettings_Factory.create(this.libraryLoaderProvider));
        this.iPCNativeProvider = DoubleCheck.provider(IPCNative_Factory.create(this.libraryLoaderProvider));
        // A SingleCheck parser over reflection, handed to AppThreadHolder as a provider.
        this.appThreadTransactionParserProvider = SingleCheck.provider(AppThreadTransactionParser_Factory.create(this.reflectionUtilsProvider));
        // A scoped logger built over the unscoped logging-context provider. AppThreadHolder takes
        // it.
        this.componentCallbackLoggerProvider = DoubleCheck.provider(ComponentCallbackLogger_Factory.create(this.baseLoggingContextProvider));
        // The app thread replacement is unnamed's AppThreadHolder, built directly (SwitchingProvider)
        // over twenty-one bindings of this component.
        this.appThreadHolderProvider2 = SingleCheck.provider(new SwitchingProvider<>(20));
        // The launch crash flush delay flag and the scoped launch result logger over it.
        // ProcessInitializer reads the logger.
        this.provideLaunchCrashFlushDelayMillisProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideLaunchCrashFlushDelayMillisFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.launchResultLoggerProvider = DoubleCheck.provider(LaunchResultLogger_Factory.create(this.baseLoggingContextProvider, this.provideLaunchCrashFlushDelayMillisProvider));
        // The atom download client chain starts here. It consists of an HttpURLConnection factory,
        // a listener factory over the broadcast manager, a Cronet engine, and the network stack
        // flag that both the engine and the client read.
        this.provideHttpURLConnectionFactoryProvider = DoubleCheck.provider(AtomDownloadModule_ProvideHttpURLConnectionFactoryFactory.create(builder.atomDownloadModule));
        this.atomDownloadListenerFactoryProvider = DoubleCheck.provider(AtomDownloadListenerFactory_Factory.create(this.provideLocalBroadcastManagerProvider));
        this.provideSupervisorDownloadNetworkStackFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideSupervisorDownloadNetworkStackFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // Unscoped, so each get() asks the module for an engine. Its only reader is the unscoped
        // client impl, whose only reader in turn is the scoped production client.
        this.provideCronetEngineProvider = AtomDownloadModule_ProvideCronetEngineFactory.create(builder.atomDownloadModule, this.provideApplicationContextProvider2, this.provideSupervisorDownloadNetworkStackFlagProvider);
        this.atomDownloadClientImplProvider = AtomDownloadClientImpl_Factory.create(this.provideHttpURLConnectionFactoryProvider, this.atomDownloadListenerFactoryProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideCronetEngineProvider, AtomDownloadCronetRequestListenerFactory_Factory.create(), this.provideSupervisorDownloadNetworkStackFlagProvider);
        // The scoped production client. The dev-manager client wraps it, and the composite takes
        // it directly as well.
        this.provideProductionWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideProductionWhServiceClientFactory.create(builder.atomDownloadModule, this.atomDownloadClientImplProvider));
        // An unscoped dev-manager client over the production client. Its one consumer is the
        // scoped development client.
        this.whDevManagerClientImplProvider = WhDevManagerClientImpl_Factory.create(this.provideApplicationContextProvider, this.provideForegroundWorkerThreadExecutorProvider, this.provideProductionWhServiceClientProvider);
        this.provideDevelopmentWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideDevelopmentWhServiceClientFactory.create(builder.atomDownloadModule, this.whDevManagerClientImplProvider));
        // An unscoped policy over DevManagerStatus. The composite receives it as a provider.
        this.atomDownloadClientPolicyProvider = AtomDownloadClientPolicy_Factory.create(this.devManagerStatusProvider);
        // The scoped composite client over production, development and the policy. AtomProvider
        // downloads through it.
        this.provideCompositeWhServiceClientProvider = DoubleCheck.provider(AtomDownloadModule_ProvideCompositeWhServiceClientFactory.create(builder.atomDownloadModule, this.provideProductionWhServiceClientProvider, this.provideDevelopmentWhServiceClientProvider, this.atomDownloadClientPolicyProvider));
        // The scoped AtomProvider, built over the composite client, loaded-atoms preferences,
        // debug preferences, the single foreground executor, the file cache and a native library
        // extractor. SwitchingProvider id 51 wraps this one provider in AtomSplitDownloader.
        this.atomProvider = DoubleCheck.provider(AtomProvider_Factory.create(this.provideCompositeWhServiceClientProvider, this.provideLoadedAtomsProvider, this.provideApplicationContextProvider2, this.debugPreferencesProvider, this.provideSingleForegroundWorkerThreadExecutorProvider, this.atomFileCacheManagerProvider, NativeLibraryExtractor_Factory.create()));
        // A SingleCheck flags map for the isolated service, built from the native feature set.
        // IsolatedServiceFactory reads it through a Provider2 method reference, and
        // AppThreadHolder reads it as a provider.
        this.createFlagsForIsolatedServiceProvider = SingleCheck.provider(SupervisorAppModule_CreateFlagsForIsolatedServiceFactory.create(builder.supervisorAppModule, this.enabledNativeFeaturesSetOfStringProvider));
        // The GPU chain runs as follows. Window and buffer container natives sit over the library
        // loader, converters sit over them, a GraphicsObjectGetter sits over both converters, and
        // then come a host-creator native, the proxying flag and a scoped GpuHost.Factory.
        // IsolatedServiceFactory (id 11) bundles these into a GpuConfig.
        this.windowContainerNativeImplProvider = SingleCheck.provider(WindowContainerNativeImpl_Factory.create(this.libraryLoaderProvider));
        this.provideWindowContainerNativeProvider = DoubleCheck.provider(GpuModule_ProvideWindowContainerNativeFactory.create(builder.gpuModule, this.windowContainerNativeImplProvider));
        this.windowContainerConverterProvider = WindowContainer_WindowContainerConverter_Factory.create(this.provideWindowContainerNativeProvider);
        this.windowBufferContainerNativeImplProvider = SingleCheck.provider(WindowBufferContainerNativeImpl_Factory.create(this.libraryLoaderProvider));
        this.provideWindowBufferContainerNativeProvider = DoubleCheck.provider(GpuModule_ProvideWindowBufferContainerNativeFactory.create(builder.gpuModule, this.windowBufferContainerNativeImplProvider));
        this.windowBufferContainerConverterProvider = WindowBufferContainer_WindowBufferContainerConverter_Factory.create(this.provideWindowBufferContainerNativeProvider);
        // Unscoped, so each get() builds a new getter over the two unscoped converters. GpuConfig
        // takes it as a method reference, so a new getter is built on each call.
        this.graphicsObjectGetterProvider = GraphicsObjectGetter_Factory.create(this.windowContainerConverterProvider, this.windowBufferContainerConverterProvider);
        this.gpuHostCreatorNativeImplProvider = SingleCheck.provider(GpuHostCreatorNativeImpl_Factory.create(this.libraryLoaderProvider));
        this.provideGpuHostHelperNativeProvider = DoubleCheck.provider(GpuModule_ProvideGpuHostHelperNativeFactory.create(builder.gpuModule, this.gpuHostCreatorNativeImplProvider));
        this.provideEnableGpuProxyingFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableGpuProxyingFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.factoryProvider2 = DoubleCheck.provider(GpuHost_Factory_Factory.create(this.graphicsObjectGetterProvider, this.provideGpuHostHelperNativeProvider, this.provideEnableGpuProxyingFlagProvider));
        // The ServiceManager binder from IsoSupervisorModule, found via reflection.
        // ServiceManagerForwarderProxy wraps it.
        this.providesServiceManagerBinderProvider = DoubleCheck.provider(IsoSupervisorModule_ProvidesServiceManagerBinderFactory.create(builder.isoSupervisorModule, this.reflectionUtilsProvider));
        // The three single binder wrapper factories start here: audio policy, battery stats and
        // graphics stats. They join the from-config ones in setOfBinderWrapperFactoryProvider.
        this.provideAudioPolicyProxyFactoryProvider = ServicesModule_ProvideAudioPolicyProxyFactoryFactory.create(builder.servicesModule, AudioPolicyProxyFactory_Factory.create());
        // The unscoped battery stats proxy factory over reflection.
        this.batteryStatsProxyFactoryProvider = BatteryStatsProxyFactory_Factory.create(this.reflectionUtilsProvider);
        this.batteryStatsProxy_HandlerFactoryProvider = BatteryStatsProxy_HandlerFactory_Factory.create(this.reflectionUtilsProvider, this.sandboxEnforcerProvider);
        // The unscoped battery stats wrapper factory. It is built over its proxy factory, its
        // handler factory (which is built with the sandbox enforcer) and the ServiceManager
        // helper.
        this.providesBatteryStatsServiceProxyFactoryProvider = ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory.create(builder.servicesModule, this.batteryStatsProxyFactoryProvider, this.batteryStatsProxy_HandlerFactoryProvider, this.serviceManagerHelperProvider);
        this.graphicsStatsProxyFactoryProvider = GraphicsStatsProxyFactory_Factory.create(this.reflectionUtilsProvider);
        this.graphicsStatsProxy_HandlerFactoryProvider = GraphicsStatsProxy_HandlerFactory_Factory.create(this.reflectionUtilsProvider);
        // The scoped profile data accessor over the library loader. GraphicsStatsProtoBuilder
        // reads it.
        this.providesProfileDataAccessorProvider = DoubleCheck.provider(ServicesModule_ProvidesProfileDataAccessorFactory.create(builder.servicesModule, this.libraryLoaderProvider));
        this.graphicsStatsProtoBuilderProvider = GraphicsStatsProtoBuilder_Factory.create(this.providesProfileDataAccessorProvider);
        this.graphicsStatsReaderProvider = GraphicsStatsReader_Factory.create(this.provideApplicationContextProvider);
        // The scoped graphics stats collection flag. LogGraphicsStatsStep reads it.
        this.provideEnableGraphicsStatsCollectionFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableGraphicsStatsCollectionFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // The graphics stats wrapper factory, built from the module alone.
        this.providesGraphicsStatsServiceFactoryProvider = ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory.create(builder.servicesModule);
        // Unscoped, so each get() builds a new ConfigPermissionHelper. The forwarder factory and
        // the proxy method handler factory each receive this provider.
        this.configPermissionHelperProvider = ConfigPermissionHelper_Factory.create(this.permissionCheckerProvider, this.sandboxEnforcerProvider);
        // A SingleCheck helper over the proxy handlers and the parcelable transformer.
        this.configTransformHelperProvider = SingleCheck.provider(ConfigTransformHelper_Factory.create(this.serviceProxyHandlersProvider, this.parcelableParamTransformerProvider));
        // A forwarding provider for the name-to-wrapper map. The cycle is: AutoProxyHelper needs
        // the map, the map needs the set, the set needs the from-config factories, those need the
        // forwarder factory, and the forwarder factory needs AutoProxyHelper.
        this.proviesNameToBinderWrapperFactoryProvider = new DelegateFactory<>();
        // An unscoped helper that reads the map through the forwarding provider. None of its gets
        // may run before the delegate is set below.
        this.autoProxyHelperProvider = AutoProxyHelper_Factory.create(this.proviesNameToBinderWrapperFactoryProvider);
        // A SingleCheck helper over the process record interface. The forwarder factory and the
        // proxy method handler factory share it.
        this.autoCleanHelperProvider = SingleCheck.provider(AutoCleanHelper_Factory.create(this.providesProcessRecordManagerProvider));
        // An unscoped forwarder factory with eight inputs. The from-config binder wrapper
        // factories read it.
        this.configBinderForwarderProxyFactoryProvider = ConfigBinderForwarderProxyFactory_Factory.create(this.sandboxEnforcerProvider, this.configPermissionHelperProvider, this.packageDataManagerProvider, this.configTransformHelperProvider, this.serviceProxyHandlersProvider, this.reflectionUtilsProvider, this.autoProxyHelperProvider, this.autoCleanHelperProvider);
        // An unscoped stub factory over reflection, used by the from-config wrapper factories.
        this.methodInvocationStubFactoryProvider = MethodInvocationStubFactory_Factory.create(this.reflectionUtilsProvider);
        // The scoped telephony whitelist flag. telephonyManagerWhitelistPackages() returns the
        // same object.
        this.provideTelephonyManagerWhitelistPackagesProvider = DoubleCheck.provider(new TelephonyManagerWhitelistFlagProvider(this.provideSafePhenotypeFlagFactoryProvider));
        // SwitchingProvider id 1 creates the framework_uses_telephony_manager flag, false by
        // default. The proxy method handler factory takes it alongside the telephony whitelist.
        this.frameworkUsesTelephonyManagerFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(1));
        // A SingleCheck factory with twelve inputs. The from-config wrapper factories are its only
        // consumer here.
        this.proxyMethodHandlerFactoryProvider = SingleCheck.provider(ProxyMethodHandlerFactory_Factory.create(this.reflectionUtilsProvider, this.sandboxEnforcerProvider, this.packageDataManagerProvider, this.configPermissionHelperProvider, this.methodParamTransformerProvider, this.configTransformHelperProvider, this.parcelableParamTransformerProvider, this.serviceProxyHandlersProvider, this.serviceManagerHelperProvider, this.autoCleanHelperProvider, this.provideTelephonyManagerWhitelistPackagesProvider, this.frameworkUsesTelephonyManagerFlagProvider));
        // A collection contribution read from the lite config. It is unscoped, so each build of
        // the set builds it again.
        this.providesBinderWrapperFactoriesFromConfigProvider = ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory.create(builder.servicesModule, this.serviceManagerHelperProvider, this.methodInvocationStubFactoryProvider, this.configBinderForwarderProxyFactoryProvider, this.proxyMethodHandlerFactoryProvider, this.liteConfigProvider);
        // The sizes are 3 individual providers and 1 collection provider, matching the add calls
        // below. Adding or removing a contribution must update them. Each get() builds a fresh
        // unmodifiable set, and a null element fails with NullPointerException. The set itself is
        // not scoped. Its only consumer here is the SingleCheck at 296, so it is normally built
        // once.
        this.setOfBinderWrapperFactoryProvider = SetFactory.<BinderWrapperFactory>builder(3, 1).addProvider(this.provideAudioPolicyProxyFactoryProvider).addProvider(this.providesBatteryStatsServiceProxyFactoryProvider).addProvider(this.providesGraphicsStatsServiceFactoryProvider).addCollectionProvider(this.providesBinderWrapperFactoriesFromConfigProvider).build();
        // Close the dependency cycle: the placeholder delegate now forwards to the real provider.
        DelegateFactory<Map<String, BinderWrapperFactory>> proviesNameToBinderWrapperFactoryProvider = (DelegateFactory) this.proviesNameToBinderWrapperFactoryProvider;
        // The real map, SingleCheck and built by the module from the set. Because of the
        // SingleCheck, the set and the from-config factories behind it are normally built once.
        this.proviesNameToBinderWrapperFactoryProvider = SingleCheck.provider((Provider) ServicesModule_ProviesNameToBinderWrapperFactoryFactory.create(builder.servicesModule, (Provider) this.setOfBinderWrapperFactoryProvider));
        // Closes the cycle: the forwarding provider now returns this SingleCheck's map. Setting a
        // delegate a second time throws IllegalStateException, so this call must happen exactly
        // once.
        proviesNameToBinderWrapperFactoryProvider.setDelegatedProvider(this.proviesNameToBinderWrapperFactoryProvider);
        // The forwarder factory for isolated apps, over the map and the ServiceManager helper. The
        // module re-exposes it under its interface, and ServiceManagerForwarderProxy takes that
        // interface together with the ServiceManager binder.
        this.isolatedAppForwarderFactoryImplProvider = IsolatedAppForwarderFactoryImpl_Factory.create(this.proviesNameToBinderWrapperFactoryProvider, this.serviceManagerHelperProvider);
        this.providesIsolatedAppForwarderFactoryProvider = ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory.create(builder.servicesModule, this.isolatedAppForwarderFactoryImplProvider);
        // The scoped ServiceManager forwarder. IsolatedServiceFactory takes it.
        this.serviceManagerForwarderProxyProvider = DoubleCheck.provider(ServiceManagerForwarderProxy_Factory.create(this.providesServiceManagerBinderProvider, this.providesIsolatedAppForwarderFactoryProvider));
        // The unscoped files directory. HookOffsets, HookOffsetsStore and SyscallService read it.
        this.providesApplicationContextFilesDirProvider = IsoSupervisorModule_ProvidesApplicationContextFilesDirFactory.create(builder.isoSupervisorModule, this.provideApplicationContextProvider2);
        // The scoped GMS whitelisted directories. SyscallService reads them.
        this.provideGmsWhitelistedDirsProvider = DoubleCheck.provider(SupervisorAppModule_ProvideGmsWhitelistedDirsFactory.create(builder.supervisorAppModule));
        // The scoped native crash directory. Minidumps, the minidump factory and MinidumpManager
        // all take this directory.
        this.getNativeCrashesDirectoryProvider = DoubleCheck.provider(SyscallModule_GetNativeCrashesDirectoryFactory.create(builder.syscallModule, this.provideApplicationContextProvider));
        // The Breakpad enable flag, read by Minidumps. Breakpad itself is unscoped and built over
        // the loader.
        this.provideEnableBreakpadProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableBreakpadFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // Minidumps over the crash directory, debug preferences and the Breakpad flag. It is
        // unscoped and read by SyscallService and ProcessInitializer.
        this.minidumpsProvider = Minidumps_Factory.create(this.getNativeCrashesDirectoryProvider, this.debugPreferencesProvider, this.provideEnableBreakpadProvider);
        this.breakpadProvider = Breakpad_Factory.create(this.libraryLoaderProvider);
        // The hook offset caching flag, read by both HookOffsets and HookOffsetsStore.
        this.provideEnableHookOffsetCachingProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableHookOffsetCachingFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // HookOffsets over the files directory and the caching flag. It is unscoped, and the
        // scoped SyscallService reads it once.
        this.hookOffsetsProvider = HookOffsets_Factory.create(this.providesApplicationContextFilesDirProvider, this.provideEnableHookOffsetCachingProvider);
        // The scoped SyscallService over six inputs. IsolatedServiceFactory and
        // IsolatedServiceManager take it lazily, and the superclass exposes it.
        this.syscallServiceProvider = DoubleCheck.provider(SyscallService_Factory.create(this.providesApplicationContextFilesDirProvider, this.provideGmsWhitelistedDirsProvider, this.libraryLoaderProvider, this.minidumpsProvider, this.breakpadProvider, this.hookOffsetsProvider));
        // The isolated side is unnamed's IsolatedServiceFactory and IsolatedServiceManager, built
        // directly (SwitchingProvider) from the bindings below and above.
        this.hookOffsetsStoreProvider = new HookOffsetsStoreProvider(this.providesApplicationContextFilesDirProvider, this.provideSupervisorVersionCodeProvider, this.provideEnableHookOffsetCachingProvider);
        // An unscoped event receiver factory over the clock. IsolatedServiceFactory reads it when
        // that scoped factory is built.
        this.eventReceiverProvider = new EventReceiverFactory(this.clockProvider);
        // SwitchingProvider ids 5 and 6 create service_blocker_allow_all (false by default) and
        // service_blocker_allowed_packages (an empty array by default), both scoped.
        // ServiceBlockerFactory combines them.
        this.serviceBlockerEnabledFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(5));
        this.blockedServicesFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(6));
        this.serviceBlockerProvider = new ServiceBlockerFactory(this.serviceBlockerEnabledFlagProvider, this.blockedServicesFlagProvider);
        // SwitchingProvider id 7, unscoped. IsolatedServiceFactory wraps it in DoubleCheck.lazy.
        this.parcelableDebugPreferencesProvider = new SwitchingProvider<>(7);
        // The pipe-backed microdump flag and the microdump logging flag, each scoped.
        // MinidumpFactoryProvider reads both.
        this.pipeBackedMinidumpFlagProvider = DoubleCheck.provider(UsePipesForMicrodumpFlagProvider.create(this.provideSafePhenotypeFlagFactoryProvider));
        this.microdumpLoggingFlagProvider = DoubleCheck.provider(MicrodumpLoggingFlagProvider.create(this.provideSafePhenotypeFlagFactoryProvider));
        // An unscoped minidump factory over debug preferences, both flags, the crash directory and
        // a logging context. MinidumpManager (id 8) reads it twice: once directly and once through
        // a MinidumpFileProvider.
        this.minidumpFactoryProvider = new MinidumpFactoryProvider(this.debugPreferencesProvider, this.microdumpLoggingFlagProvider, this.pipeBackedMinidumpFlagProvider, this.getNativeCrashesDirectoryProvider, this.baseLoggingContextProvider);
        // SwitchingProvider id 10 creates enable_minidump_parsing, false by default.
        this.minidumpParsingFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(10));
        // The tombstone logging and additional-frames flags, each scoped, for MinidumpManager.
        this.tombstoneLoggingFlagProvider = DoubleCheck.provider(TombstoneLoggingFlagProvider.create(this.provideSafePhenotypeFlagFactoryProvider));
        this.additionalFramesInTombstoneFlagProvider = DoubleCheck.provider(AdditionalFramesInTombstoneFlagProvider.create(this.provideSafePhenotypeFlagFactoryProvider));
        // SwitchingProvider id 8, scoped, so there is one MinidumpManager. It is shared as the
        // MinidumpHandler of both IsolatedServiceFactory and IsolatedServiceManager.
        this.minidumpManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(8));
        // SwitchingProvider id 11, scoped, so there is one IsolatedServiceFactory.
        // IsolatedServiceManager takes it, and the superclass exposes it.
        this.isolatedServiceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(11));
        // The app connection listener from the module, built over the same connection listener
        // that the life cycle listener wraps.
        this.providesAppConnectionListenerProvider = DoubleCheck.provider(IsoSupervisorModule_ProvidesAppConnectionListenerFactory.create(builder.isoSupervisorModule, this.instantAppConnectionListenerProvider));
        // The scoped DebugHooks. The settings subcomponent and ProcessInitializer read it.
        this.debugHooksProvider = DoubleCheck.provider(DebugModule_DebugHooksFactory.create(builder.debugModule));
        // SwitchingProvider id 12 creates timeline_enabled_packages, an empty array by default.
        // IsolatedServiceManager reads it.
        this.timelinePackagesFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(12));
        // SwitchingProvider id 13, scoped. AtomLauncher (id 14) takes this one manager.
        this.isolatedServiceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(13));
        // The recent-task remover over AppRemover. AppTaskFetcher and AtomLauncher's AppTaskBundle
        // share it.
        this.provideAppTaskRecentTaskRemoverProvider = DoubleCheck.provider(SupervisorAppModule_ProvideAppTaskRecentTaskRemoverFactory.create(builder.supervisorAppModule, this.appRemoverProvider));
        // The OEM workaround flag. Both the icon transformer and the unnamed.AppTaskFetcher that
        // id 14 builds read it.
        this.provideAddAppTaskWorkaroundOEMsProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideAddAppTaskWorkaroundOEMsFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // An unscoped icon transformer over a logging context and the OEM workaround flag.
        // AppTaskFetcher reads it when it is built.
        this.appTaskIconTransformerProvider = AppTaskIconTransformer_Factory.create(this.baseLoggingContextProvider, this.provideAddAppTaskWorkaroundOEMsProvider);
        // The scoped AppTaskFetcher over the utility, the remover and the transformer.
        this.appTaskFetcherProvider = DoubleCheck.provider(AppTaskFetcher_Factory.create(this.appTaskUtilityProvider, this.provideAppTaskRecentTaskRemoverProvider, this.appTaskIconTransformerProvider));
        // SwitchingProvider id 14, unscoped, so each get() builds a new AtomLauncher. The
        // superclass installerProvider hands these out.
        this.atomLauncherProvider = new SwitchingProvider<>(14);
        // The opt-in preferences. OptInPolicyImpl, SharedPrefsOptInPolicyFactory, the speed-bump
        // controller and OptInManagerProvider all read this one SharedPreferences.
        this.provideOptInProvider = DoubleCheck.provider(SupervisorAppModule_ProvideOptInFactory.create(builder.supervisorAppModule));
        // The retry count and interval flags. Both the policy impl and
        // SharedPrefsOptInPolicyFactory read them.
        this.provideOptInNumRetriesFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOptInNumRetriesFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideMillisBetweenOptInFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideMillisBetweenOptInFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // An unscoped policy over the opt-in preferences, retry count, interval and a logging
        // context. provideOptInPolicyProvider below makes it one per component.
        this.optInPolicyImplProvider = OptInPolicyImpl_Factory.create(this.provideOptInProvider, this.provideOptInNumRetriesFlagProvider, this.provideMillisBetweenOptInFlagProvider, this.baseLoggingContextProvider);
        // The scoped interface binding. SetupDialogActivity and OptInChimeraActivity both get this
        // one policy.
        this.provideOptInPolicyProvider = DoubleCheck.provider(SupervisorAppModule_ProvideOptInPolicyFactory.create(builder.supervisorAppModule, this.optInPolicyImplProvider));
        // The override-UX flag and the positive and negative text flags feed OptInLauncher and
        // OptInActions.
        this.provideOverrideOptInUxFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideOverrideOptInUxPositiveTextFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxPositiveTextFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideOverrideOptInUxNegativeTextFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideOverrideOptInUxNegativeTextFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // An unscoped OptInActions over the two text flags. LoadingFullscreenFragment gets a new
        // one at each injection.
        this.optInActionsProvider = OptInActions_Factory.create(this.provideOverrideOptInUxPositiveTextFlagProvider, this.provideOverrideOptInUxNegativeTextFlagProvider);
        // The activity classes of the two opt-in UIs. OptInLauncher, the superclass logging intent
        // factory and the account settings intents all take them.
        this.provideOptInChimeraActivityClassProvider = DoubleCheck.provider(GcoreCloneModule_ProvideOptInChimeraActivityClassFactory.create());
        this.provideSetupDialogActivityClassProvider = DoubleCheck.provider(SingleDialogModule_ProvideSetupDialogActivityClassFactory.create());
        // An unscoped OptInLauncher. MainSettingsFragment builds an equal one inline from the same
        // inputs.
        this.optInLauncherProvider = OptInLauncher_Factory.create(this.provideOverrideOptInUxFlagProvider, this.optInActionsProvider, this.provideOptInChimeraActivityClassProvider, this.provideSetupDialogActivityClassProvider);
        this.provideDisabledInstantAppsProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideDisabledInstantAppsFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // The DNS prefetch host names flag is SingleCheck, while most flags here are DoubleCheck.
        // The superclass reads it as approvalFlagProvider.
        this.provideDnsPrefetchHostNamesProvider = SingleCheck.provider(PhenotypeFlagModule_ProvideDnsPrefetchHostNamesFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        // The enable flag and the max security patch age. The pre-O checker and the WebView kill
        // switch's checker both read the enable flag.
        this.provideEnableInstantAppsFlagProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableInstantAppsFlagFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
        this.provideMaxSecurityPatchAgeInDaysProvider = DoubleCheck.provider(PhenotypeFlagModule_ProvideMaxSecurityPatchAgeInDaysFactory.create(builder.phenotypeFlagModule, this.provideSafePhenotypeFlagFactoryProvider));
    }

  /**
   * Assigns the kill switch, crash redirection, speed bump, phenotype, WhApi, probe and
   * intent-handling bindings. It also stores supervisorAppModule for the hygiene subcomponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {

    // The disabled mobile networks flag, read by NetworkCriteria.
    this.provideDownloadDisabledMobileNetworksProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Unscoped network criteria over the unscoped context and the flag above. The pre-O checker
    // reads it.
    this.networkCriteriaProvider =
        NetworkCriteria_Factory.create(provideApplicationContextProvider, provideDownloadDisabledMobileNetworksProvider);

    // An unscoped checker over the clock, the enable flag, the patch age flag, a logging context
    // and the network criteria. The kill switch impl reads it.
    this.preOEnableInstantAppsStatusCheckerProvider =
        PreOEnableInstantAppsStatusChecker_Factory.create(clockProvider, provideEnableInstantAppsFlagProvider, provideMaxSecurityPatchAgeInDaysProvider, baseLoggingContextProvider, networkCriteriaProvider);

    // An unscoped kill switch impl over the scoped context, a logging context, PackageManager and
    // the pre-O checker.
    this.killSwitchImplProvider =
        KillSwitchImpl_Factory.create(provideApplicationContextProvider2, baseLoggingContextProvider, providePackageManagerProvider, preOEnableInstantAppsStatusCheckerProvider);

    // The SingleCheck kill switch. LogHygieneStartedStep, UpdateUserPrefsStep and
    // EnforceKillSwitchStep share it within and across hygiene runs.
    this.provideKillSwitchProvider =
        SingleCheck.provider(SupervisorAppModule_ProvideKillSwitchFactory.create(builder.supervisorAppModule, killSwitchImplProvider));

    this.provideEnableCrashRedirectionFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // A SingleCheck CrashRedirection over debug preferences and its enable flag.
    // ProcessInitializer reads it.
    this.crashRedirectionProvider =
        SingleCheck.provider(CrashRedirection_Factory.create(debugPreferencesProvider, provideEnableCrashRedirectionFlagProvider));

    // The trusted packages flag, read by the speed-bump signal manager.
    this.provideTrustedPackagesFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // A SingleCheck SpeedBumpSignalManager over the trusted packages flag, the scoped context and
    // the foreground executor.
    this.speedBumpSignalManagerProvider =
        SingleCheck.provider(SpeedBumpSignalManager_Factory.create(provideTrustedPackagesFlagProvider, provideApplicationContextProvider2, provideForegroundWorkerThreadExecutorProvider));

    // The show-loading-under-opt-in flag. The superclass reads it again as deferLoadFlagProvider.
    this.provideShowLoadingUnderOptInFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideShowLoadingUnderOptInFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // An unscoped controller over the GMS helper, a logging context and the opt-in preferences.
    // Each hygiene component's SingleCheck wraps it.
    this.speedbumpWithEmbeddedOptInControllerProvider =
        SpeedbumpWithEmbeddedOptInController_Factory.create(gmsApiHelperProvider, baseLoggingContextProvider, provideOptInProvider);

    // The launch preferences. LoadingFullscreenFragment, the ANR handler and the last-account
    // store read them.
    this.provideLaunchPreferencesProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideLaunchPreferencesFactory.create(builder.supervisorAppModule));
    // An unscoped account store over the launch preferences. AccountCleanupStep, AccountPrefs and
    // the superclass read it.
    this.lastAccountStoreProvider2 = new LastAccountStoreProvider(provideLaunchPreferencesProvider);

    // The settings reminder views flag, read by LoadingFullscreenFragment.
    this.providesSettingsReminderViewsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Unscoped. LoadingFullscreenFragment wraps it in DoubleCheck.lazy, so each fragment builds
    // its config on first use.
    this.provideSkeletonLoadingConfigProvider =
        PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider);

    // The SingleCheck blur wrapper. Every PreviewImageView injection receives this one.
    this.renderScriptBlurWrapperProvider =
        SingleCheck.provider(PreviewImageView_RenderScriptBlurWrapper_Factory.create(provideApplicationContextProvider2));

    // An unscoped committer over the unscoped context and the package name. The flag updater reads
    // it.
    this.flagCommitterProvider =
        InstantAppFlagUpdater_FlagCommitter_Factory.create(provideApplicationContextProvider, provideInstantAppsMendelPackageNameProvider);

    // The scoped InstantAppFlagUpdater over the committer, ExperimentManager and a logging
    // context. PhenotypeHelper takes it.
    this.instantAppFlagUpdaterProvider =
        DoubleCheck.provider(InstantAppFlagUpdater_Factory.create(provideApplicationContextProvider, flagCommitterProvider, experimentManagerProvider, baseLoggingContextProvider));

    // The Phenotype API and the PhenotypeHelper built over it, both scoped.
    this.providePhenotypeApiProvider =
        DoubleCheck.provider(CommonModule_ProvidePhenotypeApiFactory.create(builder.commonModule));

    this.phenotypeHelperProvider =
        DoubleCheck.provider(PhenotypeHelper_Factory.create(provideApplicationContextProvider2, baseLoggingContextProvider, providePhenotypeApiProvider, getUserContextProvider, instantAppFlagUpdaterProvider, provideInstantAppsMendelPackageNameProvider));

    // The scoped logging service delegate over the logging-context provider. The logging service
    // gets this one.
    this.loggingServiceDelegateProvider =
        DoubleCheck.provider(LoggingServiceDelegate_Factory.create(baseLoggingContextProvider));

    // The URL connection factory, read by AppInfoFragment.
    this.provideUrlConnectionFactoryProvider =
        DoubleCheck.provider(CommonModule_ProvideUrlConnectionFactoryFactory.create(builder.commonModule));

    // The hygiene period flag. HygieneTaskService, IntervalProvider and HygieneWorker all read it.
    this.provideHygienePeriodMsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // The WhApi chain consists of a scoped gRPC channel, a scoped blocking stub on that channel,
    // an unscoped client impl that also takes the Android ID, and the scoped WhApiClient that
    // UpdateUserPrefsStep uses.
    this.provideChannelProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideChannelFactory.create(builder.whApiClientModule));

    this.provideWhApiServiceBlockingStubProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideWhApiServiceBlockingStubFactory.create(builder.whApiClientModule, provideChannelProvider));

    // A SingleCheck Android ID provider over the unscoped context. Only the client impl reads it.
    this.androidIdProvider =
        SingleCheck.provider(AndroidIdProvider_Factory.create(provideApplicationContextProvider));

    this.whApiClientImplProvider =
        WhApiClientImpl_Factory.create(provideApplicationContextProvider2, provideWhApiServiceBlockingStubProvider, provideForegroundWorkerThreadExecutorProvider, androidIdProvider);

    this.provideWhApiClientProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideWhApiClientFactory.create(builder.whApiClientModule, whApiClientImplProvider));

    // The report-enabled-state flag, for UpdateUserPrefsStep.
    this.provideReportEnabledStateProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideReportEnabledStateFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // The cleanup TTL flag, read by DataCleanupStep's policy and by AppCleanupStep's strategy.
    this.provideCleanupTtlMsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // The task list flag holds bytes. TaskListClientSimpleImpl reads it with a logging context,
    // and the scoped TaskListClient feeds the probe coordinator.
    this.provideTaskListFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideTaskListFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    this.taskListClientSimpleImplProvider =
        TaskListClientSimpleImpl_Factory.create(provideTaskListFlagProvider, baseLoggingContextProvider);

    this.provideTaskListClientProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideTaskListClientFactory.create(builder.supervisorAppModule, taskListClientSimpleImplProvider));

    // The AIDL scraper from ProbesModule. The probe coordinator takes it.
    this.providesAidlScraperProvider =
        DoubleCheck.provider(ProbesModule_ProvidesAidlScraperFactory.create(builder.probesModule));

    // The runner's own map holds the system library detector (sub id 2); the probe set's registry
    // adds the probes it lacks (3, and 4: the linker patching probe, which binds
    // IsolatedLinkerPatchingService), each run for its sub id and reported as a task result.
    Provider<SmokeTestRunner> smokeTestRunnerProvider =
        ProbesModule_ProvidesSmokeTestRunnerFactory.create(builder.probesModule);
    // DoubleCheck runs the merge once. The runner's map is copied, registry probes are added under
    // sub ids that the runner lacks, and the merged map is injected back. For example, if the
    // runner had tests for 1 and 2 and the registry listed 2 and 5, the merged map would hold the
    // runner's 1 and 2 plus a wrapper for 5.
    this.providesSmokeTestRunnerProvider =
        DoubleCheck.provider(
            () -> {
              SmokeTestRunner runner = smokeTestRunnerProvider.get();
              // Works on a copy, so the runner's own map is only replaced by the injection below
              // and never edited in place.
              Map<Integer, SmokeTest> tests = new HashMap<>(runner.smokeTestsById);
              // The registry is built from the scoped context at the first get(), not during
              // construction.
              Map<Integer, SmokeTestProbe> probes =
                  new SmokeTestRegistry(provideApplicationContextProvider2.get()).probes;
              // putIfAbsent means a registry probe never replaces a test that the runner already
              // has. Each wrapper ignores its spec argument and runs the probe through runProbe
              // with its captured sub id.
              probes.forEach(
                  (subId, probe) -> tests.putIfAbsent(subId, spec -> runProbe(probe, subId)));
              // Writes the merged map into the runner. The runner returned is the same object the
              // module factory built.
              SmokeTestRunner_MembersInjector.injectSmokeTestsById(runner, tests);
              return runner;
            });

    // An unscoped coordinator over the context, the task list client, the scraper and the merged
    // smoke runner.
    this.probeRunCoordinatorSimpleImplProvider =
        ProbeRunCoordinatorSimpleImpl_Factory.create(provideApplicationContextProvider, provideTaskListClientProvider, providesAidlScraperProvider, providesSmokeTestRunnerProvider);

    // The scoped coordinator interface over the impl. RunProbesStep gets this one coordinator.
    this.provideProbeRunCoordinatorProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideProbeRunCoordinatorFactory.create(builder.supervisorAppModule, probeRunCoordinatorSimpleImplProvider));

    // HygieneComponentImpl.initialize reads this field. It is null until this point.
    this.supervisorAppModule = builder.supervisorAppModule;

    // The scoped start-experiment task, injected into MainSettingsFragment.
    this.provideStartExperimentUpdateServiceTaskProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideStartExperimentUpdateServiceTaskFactory.create(builder.supervisorAppModule));

    // The scoped ImplicitIntentUtil. The three intent-handling flags below back the flag accessors
    // of the same names.
    this.implicitIntentUtilProvider =
        DoubleCheck.provider(ImplicitIntentUtil_Factory.create(provideApplicationContextProvider2));
    // The explicit intent, open-typed-asset-file and local content provider flags, each scoped.
    this.provideEnableExplicitIntentResolutionProvider =
        DoubleCheck.provider(new ExplicitIntentFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    this.provideAllowOpenTypedAssetFileProvider =
        DoubleCheck.provider(
            new AllowOpenTypedAssetFileFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    this.provideDisableLocalContentProviderHandlingProvider =
        DoubleCheck.provider(
            new DisableLocalContentProviderHandlingFlagProvider(
                provideSafePhenotypeFlagFactoryProvider));
    // The scoped ANR handler that backs inputDispatchingAnrHandler(). It is built over reflection,
    // an input channel control on the library loader, ANR utilities (process records, package
    // data, connection listener), two flags and the launch preferences.
    this.inputDispatchingAnrHandlerProvider =
        DoubleCheck.provider(
            InputDispatchingAnrHandler_Factory.create(
                reflectionUtilsProvider,
                new InputChannelControlProvider(libraryLoaderProvider),
                AnrHandlerUtils_Factory.create(
                    providesProcessRecordManagerProvider,
                    packageDataManagerProvider,
                    instantAppConnectionListenerProvider),
                new InputAnrHandlerFlagProvider(provideSafePhenotypeFlagFactoryProvider),
                new EnableAnrHandlerFdOffsetInSharedPrefFlagProvider(
                    provideSafePhenotypeFlagFactoryProvider),
                provideLaunchPreferencesProvider));
  }

  /**
   * Assigns the app component's public providers (unnamed.AppComponent and its subclasses) that
   * the entry points read: each is this component's binding of that type, or the tree's provider
   * class of it. Runs last, after every binding it hands on is assigned.
   */
  @SuppressWarnings("unchecked")
  private void initializeAppComponent(final Builder builder) {
    // Calls the module directly instead of going through a provider. The superclass ContextModule
    // also wraps this context.
    this.applicationContext =
        CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(commonModule);
    // A ContextModule over the raw context, for the superclass.
    super.contextModule = new ContextModule(applicationContext);
    // From here, each superclass field receives one of this component's provider objects, so both
    // sides share the same scoped instances. A field assigned from another field, such as
    // optInControllerFactoryProvider, returns the very same object.
    super.contextProvider = provideApplicationContextProvider2;
    super.clockProvider = clockProvider;
    super.debugPreferencesProvider = debugPreferencesProvider;
    super.executorProvider = provideForegroundWorkerThreadExecutorProvider;
    super.gmsApiHelperProvider = gmsApiHelperProvider;
    super.instantAppsApiProvider = provideInstantAppsApiProvider;
    // The InstantApps.getClient binding (id 15), not the GMS client from SupervisorAppModule.
    super.instantAppsClientProvider = instantAppsClientProvider2;
    super.instrumentationHelperProvider = implementationHelperProvider;
    super.packageDataManagerProvider = packageDataManagerProvider;
    super.packageManagerProvider = providePackageManagerProvider;
    // The impl provider, not the interface binding.
    super.processRecordManagerProvider = processRecordManagerImplProvider;
    super.sandboxEnforcerProvider = sandboxEnforcerProvider;
    super.syscallServiceProvider = syscallServiceProvider;
    super.appRemoverProvider = appRemoverProvider;
    // The help launcher of id 2, which getPresenterFactory() also uses.
    super.navigatorProvider = navigatorProvider2;
    super.lastAccountStoreProvider = lastAccountStoreProvider2;
    super.versionCodeProvider = provideSupervisorVersionCodeProvider;
    // UrlHandler keeps each app's version and "-last-seen" time where AppRemover removes them.
    super.launchPrefsProvider = provideConfirmedAppsProvider;
    // The usage preferences are the same confirmed-apps SharedPreferences as the launch
    // preferences.
    super.usagePrefsProvider = provideConfirmedAppsProvider;
    // Holds the disable-storage-transfer flag binding.
    super.phenotypeFlagProvider = provideDisableStorageTransferProvider;
    // The flag factory (DownloadReceiverInjector's flag providers are built over it).
    super.phenotypeFlagsProvider = provideSafePhenotypeFlagFactoryProvider;
    // An unscoped crash-redirect state over debug preferences. ErrorLoggerProvider below takes no
    // inputs.
    super.crashRedirectStateProvider = new CrashRedirectState_Factory(debugPreferencesProvider);
    super.errorLoggerProvider = new ErrorLoggerProvider();
    // A scoped API client over the CommonModule context and the InstantAppsApi. The routing
    // service factory uses this same provider.
    super.apiClientProvider =
        DoubleCheck.provider(
            new ApiClient2Factory(
                ContextProvider.create(builder.commonModule), provideInstantAppsApiProvider));
    // SwitchingProvider id 23 gives one LoggingExecutor over the background executor.
    super.loggingExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(23));
    // The scoped visited-apps store. SwitchingProvider id 43 hands out its prefs as the caller
    // preferences.
    super.visitedAppsStoreProvider =
        DoubleCheck.provider(new VisitedAppsStoreProvider(provideApplicationContextProvider2));
    // Ids 17 and 18, both scoped: the broadcast manager itself and a single LaunchMonitor.
    super.broadcastRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(17));
    super.launchMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(18));
    // The downloaded split provider's allowed callers and enabled flags, each scoped.
    super.splitProviderAllowedAppsProvider =
        DoubleCheck.provider(
            DownloadedSplitAllowedCallersFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.splitProviderEnabledProvider =
        DoubleCheck.provider(
            DownloadedSplitProviderEnabledFlagProvider.create(
                provideSafePhenotypeFlagFactoryProvider));
    // An unscoped split install listener over the scoped context and the record manager impl.
    super.splitInstallHelperProvider =
        new SplitInstallListener_Factory(
            provideApplicationContextProvider2, processRecordManagerImplProvider);
    // The cache-dir flag and the persistent-archive flag. Together with the data cache and files
    // directories, they feed ArchiveDirectoryProvider further down.
    super.archiveDirFlagProvider =
        DoubleCheck.provider(
            DnaArchiveCacheDirFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.archiveDirPathProvider =
        DoubleCheck.provider(
            PersistentArchiveFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // The window token kill switch flag, scoped.
    super.windowTokenEnabledFlagProvider =
        DoubleCheck.provider(
            WindowTokenKillSwitchFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // The scoped AppThreadHolder of id 20.
    super.appThreadHolderProvider = appThreadHolderProvider2;
    // LaunchController's lazies: its app installer is the AtomLauncher, its route service the
    // isolated service factory.
    super.installerProvider = atomLauncherProvider;
    super.warmupProvider = isolatedServiceFactoryProvider;
    // Id 31, scoped, so the composite logger is built and read once.
    super.resultPublisherProvider = DoubleCheck.provider(new SwitchingProvider<>(31));
    // RouteResolver (id 32) is scoped. EventSink (id 33) is unscoped, so each get() creates a new
    // sink, including one for each HygieneWorker.
    super.routeResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(32));
    super.eventSinkProvider = new SwitchingProvider<>(33);
    // LaunchController's storage transfer (UrlHandler passes it on as its launch state provider).
    super.launchStateProvider = new SwitchingProvider<>(30);
    // UrlHandler hands these four to BypassOptInChecker(context, package allowlist, signature
    // digests, installer allowlist, require trusted source), in that order.
    super.bypassEnabledFlagProvider =
        DoubleCheck.provider(
            BypassOptInWhitelistPackagesForPreOFlagProvider.create(
                provideSafePhenotypeFlagFactoryProvider));
    // The package-signature list, approved-callers and requires-badged-intent-extra flags, each
    // scoped.
    super.bypassPackagesFlagProvider =
        DoubleCheck.provider(
            BypassOptInPackageSignatureListFlagProvider.create(
                provideSafePhenotypeFlagFactoryProvider));
    super.bypassCallersFlagProvider =
        DoubleCheck.provider(
            BypassOptInApprovedCallersFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.bypassTimeoutFlagProvider =
        DoubleCheck.provider(
            BypassOptInRequiresBadgedIntentExtraFlagProvider.create(
                provideSafePhenotypeFlagFactoryProvider));
    // SplitInstallService2's lazy executor and its API blacklist flag.
    super.sessionStoreProvider = provideForegroundWorkerThreadExecutorProvider;
    // The scoped split install API blacklist flag.
    super.splitInstallFlagProvider =
        DoubleCheck.provider(
            SplitInstallApiBlacklistFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // Id 29, unscoped, so each get() builds a NativeLibraryStreamWrapper over the context and the
    // library loader.
    super.nativeLibraryStreamWrapperProvider = new SwitchingProvider<>(29);
    // The opt-in policy of the current opt-in screens: declines kept in the opt-in preferences,
    // limited by the opt-in retry count and interval flags.
    super.optInPolicyProvider =
        DoubleCheck.provider(
            SharedPrefsOptInPolicyFactory.create(
                provideOptInProvider,
                provideOptInNumRetriesFlagProvider,
                provideMillisBetweenOptInFlagProvider,
                baseLoggingContextProvider,
                clockProvider));
    // The same provider object, so the opt-in controller factory and the opt-in policy are one
    // instance.
    super.optInControllerFactoryProvider = super.optInPolicyProvider;
    // Id 27, unscoped, so each get() wraps a newly built logging context in a new
    // LoggingContextHolder. AccountPrefs and the phenotype settings each get their own.
    this.loggingContextHolderProvider = new SwitchingProvider<>(27);
    // Id 26, scoped, so there is one InstantAppLauncher. It is also exposed as
    // sharedPhenotypeDumperProvider.
    this.instantAppLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(26));
    // Scoped phenotype dependencies over the CommonModule context, a phenotype context, the
    // launcher and the holder. AccountPrefs (id 28) reads them.
    super.phenotypeSettingsProvider =
        DoubleCheck.provider(
            PhenotypeDependenciesFactory.create(
                ContextProvider.create(builder.commonModule),
                PhenotypeContextFactory.create(
                    ContextProvider.create(builder.commonModule),
                    provideInstantAppsMendelPackageNameProvider),
                instantAppLauncherProvider,
                loggingContextHolderProvider));
    super.sharedPhenotypeDumperProvider = instantAppLauncherProvider;
    // DebugService's lazy that it does not keep: the library loader (its older injector's).
    super.dumpProvider = libraryLoaderProvider;
    // Id 28, scoped. AccountPrefs creates its sync_on_account_stored flag inline, false by
    // default.
    super.accountPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(28));
    // The progress-bar logging flag. Id 24 creates progress_bar_logging_increment with a default
    // of 10, and id 25 creates enable_play_store_settings, false by default.
    super.enabledFlagProvider =
        DoubleCheck.provider(
            ProgressBarLoggingFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.timingFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(24));
    this.playStoreSettingsFlag = DoubleCheck.provider(new SwitchingProvider<>(25));
    // The loading screens: GameLoadingFragment hands loadingFlag and fallbackFlag to the same
    // ProgressController as the enabled and timing flags; the breakout game's speed estimator takes
    // the initial response timeout, the quick download timeout and fraction.
    super.loadingFlagProvider = super.enabledFlagProvider;
    super.fallbackFlagProvider = super.timingFlagProvider;
    // Ids 34 to 37 are unscoped, so each get() creates a new LoadingDefaults, LoadingBindings,
    // LoadingState or NoArgInjectable.
    super.loadingDefaultsProvider = new SwitchingProvider<>(34);
    // Unscoped loading animation configs over a leanback detector on the scoped context.
    super.loadingConfigsProvider =
        LoadingAnimationConfigsFactory.create(
            new LeanbackDetectorProvider(provideApplicationContextProvider2));
    super.loadingBindingsProvider = new SwitchingProvider<>(35);
    super.loadingStateProvider = new SwitchingProvider<>(36);
    super.noArgInjectableProvider = new SwitchingProvider<>(37);
    // The breakout minigame flags, each scoped: metrics, start, initial response timeout, quick
    // download threshold timeout and quick download fraction.
    super.loggingEnabledFlagProvider =
        DoubleCheck.provider(new BreakoutMetricsFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    super.loadingUxFlagProvider =
        DoubleCheck.provider(
            new StartBreakoutMinigameFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    super.primaryFlagProvider =
        DoubleCheck.provider(
            new BreakoutMinigameInitialResponseTimeoutFlagProvider(
                provideSafePhenotypeFlagFactoryProvider));
    super.secondaryFlagProvider =
        DoubleCheck.provider(
            new BreakoutMinigameQuickDownloadThresholdTimeoutFlagProvider(
                provideSafePhenotypeFlagFactoryProvider));
    super.tertiaryFlagProvider =
        DoubleCheck.provider(
            new BreakoutMinigameQuickDownloadFractionFlagProvider(
                provideSafePhenotypeFlagFactoryProvider));
    // A touch-target helper over a scoped show-touch-targets flag. The helper factory itself is
    // unscoped.
    super.touchTargetHelperProvider =
        TouchTargetHelperFactory.create(
            DoubleCheck.provider(
                ShowTouchTargetsFlagProvider.create(provideSafePhenotypeFlagFactoryProvider)));
    // An unscoped ProxyHandlerProvider over the scoped window proxy manager and a logging context.
    super.windowTokenServiceProvider =
        new ProxyHandlerProvider(windowProxyManagerProvider, baseLoggingContextProvider);
    // The APK rewrite helper (install tasks, the split cache) and the downloaded split store.
    this.apkRewriteHelperProvider =
        new ApkRewriteHelperFactory(new SwitchingProvider<>(41), new SwitchingProvider<>(42));
    // A scoped cache manager over the context and the APK rewrite helper.
    // apkFileCacheManagerProvider is assigned the same provider.
    super.downloadedSplitStoreProvider =
        DoubleCheck.provider(
            new ApkFileCacheManagerFactory(
                provideApplicationContextProvider2, apkRewriteHelperProvider));
    super.apkFileCacheManagerProvider = super.downloadedSplitStoreProvider;
    // The supervisor's own archive storage: its archives are the supervisor's.
    this.archiveStorageFlag = InstanceFactory.create(Boolean.TRUE);
    // Where the tree keeps each app's caller (UrlHandler: the visited apps' traffic sources).
    super.callerPrefsProvider = new SwitchingProvider<>(43);
    // The account settings' opt-in intents: the same flag and activities as OptInLauncher's.
    super.intentFactoryFlagProvider = provideOverrideOptInUxFlagProvider;
    // The same providers OptInLauncher takes, so the account settings open the same activities.
    super.primaryActivityClassProvider = provideOptInChimeraActivityClassProvider;
    super.secondaryActivityClassProvider = provideSetupDialogActivityClassProvider;
    // The settings screens get these only to create them and drop them; no class of the tree is
    // their settings initializer or service handler registry.
    super.settingsInitializerProvider = new SwitchingProvider<>(44);
    // The same provider object, so both fields return null from id 44.
    super.serviceHandlerRegistryProvider = super.settingsInitializerProvider;
    // SplitInstallService's controller: the install queue. One token registry keeps the sessions'
    // states; each install task gets its dependencies lazily, in InstallTask's order.
    Provider windowTokenRegistryProvider = DoubleCheck.provider(new WindowTokenRegistryProvider());
    // A scoped install queue built over one scoped token registry (also given lazily to each
    // task), the session id generator, the foreground executor, and a task-dependency factory.
    // ProviderOfLazy creates a new Lazy on each get(), and each Lazy memoizes its own value. Id 39
    // gives a new main-looper Handler on each get().
    super.splitInstallControllerProvider =
        DoubleCheck.provider(
            new InstallQueueFactory(
                windowTokenRegistryProvider,
                InstallQueueModule.sessionIdGeneratorProvider,
                provideForegroundWorkerThreadExecutorProvider,
                new InstallTaskDependenciesFactory(
                    ProviderOfLazy.create(windowTokenRegistryProvider),
                    ProviderOfLazy.create(new SwitchingProvider<>(40)),
                    ProviderOfLazy.create(packageDataManagerProvider),
                    ProviderOfLazy.create(processRecordManagerImplProvider),
                    new SwitchingProvider<>(39),
                    ProviderOfLazy.create(providesListenableExecutorServiceProvider),
                    ProviderOfLazy.create(apkRewriteHelperProvider))));
    // The archive lock. archiveRefresher() and LocalArchiveStorageProvider both read this
    // provider.
    this.archiveLockProvider = ArchiveLockProvider.create();
    // An unscoped directory chooser. archiveDirectory() and LocalArchiveStorageProvider read it.
    this.archiveDirectoryProvider =
        ArchiveDirectoryProvider.create(
            archiveDirFlagProvider,
            archiveDirPathProvider,
            DnaDataCacheDirProvider.create(provideApplicationContextProvider2),
            DnaDataFilesDirProvider.create(provideApplicationContextProvider2));
    // DownloadReceiverInjector's bindings: the download manager's requires-charging flag, the
    // archive push flag, the prefetch expiry (days), the cleanup of other archive versions; for the
    // patch-supporting handler the local archive storage, the assembler's executor, the native
    // bsdiff applier, async assembly and bsdiff configuration, and the two patch flags.
    super.downloadManagerProvider =
        DoubleCheck.provider(
            ArchiveDownloadRequiresChargingFlagProvider.create(
                provideSafePhenotypeFlagFactoryProvider));
    // The archive push, prefetch expiry and cleanup-other-versions flags, each scoped.
    super.pushHandlerConfigProvider =
        DoubleCheck.provider(ArchivePushFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.downloadFlagsProvider =
        DoubleCheck.provider(
            ApkDnaPrefetchExpiryFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.downloadRetryFlagsProvider =
        DoubleCheck.provider(
            CleanupOtherArchiveVersionsFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // Local archive storage over the directory chooser, the storage flag (a fixed TRUE instance)
    // and the archive lock.
    super.streamPlanConfigProvider =
        LocalArchiveStorageProvider.create(
            archiveDirectoryProvider, archiveStorageFlag, archiveLockProvider);
    // The listening executor serves as the assembler's executor.
    super.streamingConfigProvider = providesListenableExecutorServiceProvider;
    // An unscoped bsdiff applier over the library loader.
    super.patchConfigProvider = new NativeBsDiffApplierFactory(libraryLoaderProvider);
    // The scoped async assembly flag.
    super.archiveLoggerProvider =
        DoubleCheck.provider(AsyncAssemblyFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // An unscoped bsdiff config over two scoped flags: the operation sample rate and the batch
    // size.
    super.archiveCacheProvider =
        BsDiffConfig_Factory.create(
            DoubleCheck.provider(
                BsdiffLoggingOperationSampleRateFlagProvider.create(
                    provideSafePhenotypeFlagFactoryProvider)),
            DoubleCheck.provider(
                BsdiffLoggingOperationBatchSizeFlagProvider.create(
                    provideSafePhenotypeFlagFactoryProvider)));
    // The patched update and patch download handler flags, each scoped.
    super.streamingFlagProvider =
        DoubleCheck.provider(PatchedUpdateFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.useStreamingDownloadFlagProvider =
        DoubleCheck.provider(
            PatchDownloadHandlerFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // UrlHandler's launch: the loading screen's flags (the breakout game flag in the holder the
    // fragment chooser reads, the animated loader, loading without delay or under the opt-in,
    // cleartext traffic), and LaunchController's: disabled apps (skip the launch), the caller
    // length kept in logs, sync after the account is stored, the DNS prefetch host names, the
    // Phonesky account flag, the contextual (parallel) app info fetch.
    super.flagHolderProvider =
        new PhenotypeFlagHolderFactory(
            DoubleCheck.provider(
                new AllowBreakoutMinigameFlagProvider(provideSafePhenotypeFlagFactoryProvider)));
    // The scoped animated loading UI flag. Id 45 creates animated_loading_ui_packages, an empty
    // array by default.
    super.alternateLoaderFlagProvider =
        DoubleCheck.provider(
            EnableAnimatedLoadingUiFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.allowedPackagesFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(45));
    super.immediateShowFlagProvider =
        DoubleCheck.provider(
            ShowLoadingWithoutDelayFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // Reuses the show-loading-under-opt-in flag from initialize3.
    super.deferLoadFlagProvider = provideShowLoadingUnderOptInFlagProvider;
    super.cleartextPolicyFlagProvider =
        DoubleCheck.provider(
            CleartextTrafficFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // Holds the disabled-instant-apps flag.
    super.prewarmFlagProvider =
        DoubleCheck.provider(
            DisabledInstantAppsFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    super.callerLengthFlagProvider =
        DoubleCheck.provider(
            MaxKeyApiCallerPackageLengthFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // Ids 46 and 47: sync_on_account_stored again (false by default) and
    // storage_transfer_package_name.
    super.cacheSyncFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(46));
    super.launchTimeoutFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(47));
    // The SingleCheck DNS prefetch flag from initialize2.
    super.approvalFlagProvider = provideDnsPrefetchHostNamesProvider;
    super.iconFlagProvider =
        DoubleCheck.provider(
            SyncOptInWithPhoneskyFlagProvider.create(provideSafePhenotypeFlagFactoryProvider));
    // The contextual (parallel) app info fetch flag, scoped.
    super.prefetchFlagProvider =
        DoubleCheck.provider(
            new ParallelAppInfoFetchFlagProvider(provideSafePhenotypeFlagFactoryProvider));
    // An LMP build launches directly; the others route through the pre-launch info.
    super.featureEnabledProvider = new SwitchingProvider<>(48);
    // The split downloader: the atom provider's, on the provider's worker thread. The app
    // launcher is the APK rewrite helper (LaunchAtomRunnable).
    super.atomLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(51));
    // Refers to the unscoped APK rewrite helper.
    super.appLauncherProvider = apkRewriteHelperProvider;
    // A scoped WhApi cache over the scoped context.
    super.appInfoSourceProvider =
        DoubleCheck.provider(new WhapiCacheProvider(provideApplicationContextProvider2));
    // Unscoped id 39, so each get() returns a new main-looper Handler.
    super.resumeHandlerProvider = new SwitchingProvider<>(39);
    // The pre-launch info requests: with and without app info, each with its timeout.
    super.routingServiceProvider =
        DoubleCheck.provider(
            new RoutingServiceFactory(
                provideForegroundWorkerThreadExecutorProvider,
                super.apiClientProvider,
                new PrelaunchInfoWithAppInfoTimeoutFlagProvider(
                    provideSafePhenotypeFlagFactoryProvider),
                new PrelaunchInfoWithoutAppInfoTimeoutFlagProvider(
                    provideSafePhenotypeFlagFactoryProvider)));
    // An unscoped opt-in manager over the routing service, the GMS helper, a logging context and
    // the opt-in preferences.
    super.optInManagerProvider =
        new OptInManagerProvider(
            super.routingServiceProvider,
            gmsApiHelperProvider,
            baseLoggingContextProvider,
            provideOptInProvider);
    // An unscoped intent factory over the override-UX flag and the two opt-in activity classes.
    // The raw casts only widen the provider types.
    super.loggingIntentFactoryProvider =
        new LoggingIntentFactoryProvider(
            (Provider) provideOverrideOptInUxFlagProvider,
            (Provider) provideOptInChimeraActivityClassProvider,
            (Provider) provideSetupDialogActivityClassProvider);
    // The speed bump: skip confirmation, the exempt (trusted) packages and the trusted callers.
    super.launchPolicyProvider =
        DoubleCheck.provider(
            new SpeedBumpHandlerProvider(
                new SwitchingProvider<>(49),
                TrustedPackagesFlagProvider.create(provideSafePhenotypeFlagFactoryProvider),
                provideApplicationContextProvider2,
                providesListenableExecutorServiceProvider,
                TrustedCallersFlagProvider.create(provideSafePhenotypeFlagFactoryProvider)));
    // The kill switch over the WebView version: the minimum version and the enable flag.
    super.deferredTaskProvider =
        new WebViewKillSwitchFactory(
            provideApplicationContextProvider2,
            baseLoggingContextProvider,
            providePackageManagerProvider,
            new PreOEnableAiaCheckerProvider(
                clockProvider,
                (Provider) provideEnableInstantAppsFlagProvider,
                baseLoggingContextProvider,
                new WebviewCriteriaProvider(
                    ContextProvider.create(builder.commonModule),
                    baseLoggingContextProvider,
                    new SwitchingProvider<>(50),
                    reflectionUtilsProvider)));
    // Id 38, scoped, so there is one DownloadableFontLoader, handed out by getFontLoader() and
    // fontLoader().
    this.fontLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(38));
    // WorkManager's configuration: the delegating worker factory over the supervisor's, which
    // makes each worker from the providers keyed by its worker name.
    // "HygieneWorker" runs the hygiene chain that the GCM task runs too; "LogFlushWorker" flushes
    // the logs, as LogFlushTaskService does, when LogFlushCallback enqueues "supervisorLogFlush"
    // (the logging context schedules its flushes as that GCM task, SupervisorLogFlushScheduler).
    Map<String, Provider> workers = new HashMap<>();
    // Each get() returns a new WorkerCreator. Each worker it makes flushes a newly built logging
    // context and completes its future with success only inside the flush callback. A flush that
    // never calls back leaves that work pending.
    workers.put(
        "LogFlushWorker",
        () ->
            (WorkerCreator)
                params -> {
                  // Completed from the flush callback, on whichever thread runs it.
                  SettableFuture flushed = SettableFuture.create();
                  baseLoggingContextProvider.get().flush(() -> flushed.set(Results.success()));
                  return flushed;
                });
    // Each get() builds a new HygieneWorker with these flags: enable_hygiene_task_timing (false),
    // periodic_hygiene_interval_seconds (TimeUnit.DAYS.toSeconds(1) = 86400) and the hygiene
    // period flag. The runner is lazy: on first use it builds a new HygieneComponent and injects a
    // fresh HygieneProcessFactory. hygienePrefsProvider is read at this get(), after the
    // assignment below.
    workers.put(
        "HygieneWorker",
        () ->
            new HygieneWorker(
                supervisorFlags().createFlag("enable_hygiene_task_timing", false),
                supervisorFlags()
                    .createFlag("periodic_hygiene_interval_seconds", TimeUnit.DAYS.toSeconds(1)),
                provideHygienePeriodMsFlagProvider.get(),
                DoubleCheck.lazy(
                    () ->
                        new HygieneProcessRunner(
                            ((HygieneComponentImpl) new HygieneComponentBuilder().build())
                                .injectHygieneProcessFactory(
                                    HygieneProcessFactory_Factory.newHygieneProcessFactory()),
                            baseLoggingContextProvider.get())),
                new PlogsChecker(
                    provideApplicationContextProvider2.get(),
                    new UdcSettingsClient(provideApplicationContextProvider2.get())),
                baseLoggingContextProvider.get(),
                (EventSink) eventSinkProvider.get(),
                (HygienePrefs) hygienePrefsProvider.get(),
                provideBackgroundWorkerThreadExecutorProvider.get()));
    // Holds the two entries. SupervisorWorkerFactoryProvider makes workers from it.
    this.workerMapHolder = new WorkerMapHolder(workers);
    this.supervisorWorkerFactoryProvider = new SupervisorWorkerFactoryProvider(workerMapHolder);
    // This delegating factory is what id 21 casts to WorkManagerConfiguration when it initializes
    // WorkManager.
    this.delegatingWorkerFactoryProvider =
        new DelegatingWorkerFactoryProvider(supervisorWorkerFactoryProvider);
    // Ids 21 and 22, both scoped: WorkManager initialization and the central scheduler. The
    // scheduler forces id 21 before it is built.
    this.workManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(21));
    this.workManagerCentralSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(22));
    // Scoped hygiene preferences over a new HygieneModule's preferences, the clock and the
    // deadline flag. This is assigned last, and only HygieneWorker and getHygieneScheduler() read
    // it, both at get() time.
    this.hygienePrefsProvider =
        DoubleCheck.provider(
            new HygienePrefsProvider(
                HygieneModule_ProvideHygienePreferencesFactory.create(
                    new HygieneModule(), provideApplicationContextProvider2),
                clockProvider,
                HygieneDeadlineFlagProvider.create(provideSafePhenotypeFlagFactoryProvider)));
  }

  /** Runs a probe of the probe set for its sub id; its error code and details are the result. */
  private static TaskResult runProbe(SmokeTestProbe probe, int subId) {
    // The spec starts from the default instance, and the sub id is written into its durationMs
    // field before build().
    MessageBuilder spec = ProbeSpec.DEFAULT_INSTANCE.createBuilder();
    ((ProbeSpec) spec.instance).durationMs = subId;
    ProbeResult probeResult = probe.runProbe((ProbeSpec) spec.build());
    TaskResult result = new TaskResult();
    // The probe's error code becomes the task result code, and its detail strings become the log.
    // toArray(new String[0]) allocates an array of the list's size.
    result.resultCode = probeResult.errorCode;
    result.log = probeResult.details.toArray(new String[0]);
    return result;
  }

  @Override
  public OverflowMenuControllerFactory getPresenterFactory() {
    // Builds a new factory on each call over the CommonModule context and the shared help
    // launcher. Both aliases below call this method.
    return new OverflowMenuControllerFactory(
        ContextProvider.create(commonModule), navigatorProvider2);
  }

  @Override
  public OverflowMenuControllerFactory getOverflowMenuControllerFactory() {
    return getPresenterFactory();
  }

  @Override
  public OverflowMenuControllerFactory presenterFactory() {
    return getPresenterFactory();
  }

  @Override
  public DownloadableFontLoader getFontLoader() {
    // The font loader is scoped, so every call returns the same loader.
    return (DownloadableFontLoader) fontLoaderProvider.get();
  }

  @Override
  public DownloadableFontLoader fontLoader() {
    return getFontLoader();
  }

  @Override
  public DownloadServiceComponent downloadServiceComponent() {
    // A new stateless subcomponent on each call. It reads the root's fields.
    return new DownloadServiceComponentImpl();
  }

  @Override
  public IconDownloader iconDownloader() {
    // A new IconDownloader on each call, from both accessors.
    return new IconDownloader();
  }

  @Override
  public IconDownloader appInfoHelper() {
    return new IconDownloader();
  }

  /** The settings' running-state directory: the app's files directory. */
  @Override
  public File dataStoreFile() {
    // Uses the scoped context, so the directory comes from that one context object.
    return provideApplicationContextProvider2.get().getFilesDir();
  }

  /**
   * The archive directory: the override path flag, else the files directory when archives are
   * kept persistently, else the cache directory.
   */
  @Override
  public File archiveDirectory() {
    return (File) archiveDirectoryProvider.get();
  }

  @Override
  public ArchiveLock archiveRefresher() {
    // Returns whatever ArchiveLockProvider gives. LocalArchiveStorageProvider reads the same
    // provider.
    return (ArchiveLock) archiveLockProvider.get();
  }

  @Override
  public HygieneScheduler getHygieneScheduler() {
    // A new scheduler on each call. The first get() of workManagerCentralSchedulerProvider
    // initializes WorkManager through id 21 before the central scheduler is built.
    return new HygieneScheduler(
        (HygienePrefs) hygienePrefsProvider.get(),
        baseLoggingContextProvider.get(),
        (HygieneTask) workManagerCentralSchedulerProvider.get());
  }

  @Override
  public Context applicationContext() {
    // Bypasses the providers: the module is called on every call, and a null context throws
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(commonModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProcessRecordManager processRecordManager() {
    return providesProcessRecordManagerProvider.get();
  }

  @Override
  public PackageDataManager packageDataManager() {
    return packageDataManagerProvider.get();
  }

  @Override
  public GmsApiHelper gmsApiHelper() {
    return gmsApiHelperProvider.get();
  }

  @Override
  public InstantAppsApi instantAppsApi() {
    return provideInstantAppsApiProvider.get();
  }

  @Override
  public PermissionChecker permissionChecker() {
    return permissionCheckerProvider.get();
  }

  @Override
  public ComponentAccessChecker componentAccessChecker() {
    // A new checker on each call, over the scoped PackageManager, whitelist and permission
    // checker. SwitchingProvider id 0 calls this method too.
    return new ComponentAccessChecker(
        providePackageManagerProvider.get(),
        provideContentProviderWhitelistProvider.get(),
        permissionCheckerProvider.get());
  }

  @Override
  public ReflectionUtils reflectionUtils() {
    return reflectionUtilsProvider.get();
  }

  @Override
  public BroadcastWhitelist broadcastWhitelist() {
    return broadcastWhitelistProvider.get();
  }

  @Override
  public SandboxEnforcer sandboxEnforcer() {
    return sandboxEnforcerProvider.get();
  }

  @Override
  public ServiceManagerHelper serviceManagerHelper() {
    return serviceManagerHelperProvider.get();
  }

  @Override
  public WindowProxyManager windowProxyManager() {
    return windowProxyManagerProvider.get();
  }

  @Override
  public MethodParamTransformer methodParamTransformer() {
    return methodParamTransformerProvider.get();
  }

  @Override
  public DebugPreferences debugPreferences() {
    return debugPreferencesProvider.get();
  }

  @Override
  public InstrumentationHelper instrumentationHelper() {
    return implementationHelperProvider.get();
  }

  @Override
  public AppLifeCycleListener appLifeCycleListener() {
    return providesAppLifeCycleListenerProvider.get();
  }

  @Override
  public Class<?> urlHandlerClass() {
    return providesUrlHandlerclassProvider.get();
  }

  /** The logging context accessors of the app component, all the one base context. */
  @Override
  public BaseLoggingContext baseLoggingContext() {
    return baseLoggingContextProvider.get();
  }

  @Override
  public BaseLoggingContext getBaseLoggingContext() {
    // baseLoggingContextProvider is unscoped, so each of these logging accessors builds a new
    // context on every call. The scoped inputs beneath it are shared.
    return baseLoggingContextProvider.get();
  }

  @Override
  public BaseLoggingContext getLoggingContext() {
    return baseLoggingContextProvider.get();
  }

  @Override
  public BaseLoggingContext getLoggingComponent() {
    return baseLoggingContextProvider.get();
  }

  @Override
  public BaseLoggingContext loggingComponent() {
    return baseLoggingContextProvider.get();
  }

  @Override
  public BaseLoggingContext loggingContext() {
    return baseLoggingContextProvider.get();
  }

  @Override
  public InputDispatchingAnrHandler inputDispatchingAnrHandler() {
    // The scoped ANR handler, cast from the raw provider.
    return (InputDispatchingAnrHandler) inputDispatchingAnrHandlerProvider.get();
  }

  @Override
  public ImplicitIntentUtil implicitIntentUtil() {
    return implicitIntentUtilProvider.get();
  }

  @Override
  public PackageManager packageManager() {
    return providePackageManagerProvider.get();
  }

  @Override
  public SafePhenotypeFlag telephonyManagerWhitelistPackages() {
    // These four flags each come from a scoped raw provider and are cast to SafePhenotypeFlag.
    return (SafePhenotypeFlag) provideTelephonyManagerWhitelistPackagesProvider.get();
  }

  @Override
  public SafePhenotypeFlag enableExplicitIntentResolution() {
    return (SafePhenotypeFlag) provideEnableExplicitIntentResolutionProvider.get();
  }

  @Override
  public SafePhenotypeFlag allowOpenTypedAssetFile() {
    return (SafePhenotypeFlag) provideAllowOpenTypedAssetFileProvider.get();
  }

  @Override
  public SafePhenotypeFlag disableLocalContentProviderHandling() {
    return (SafePhenotypeFlag) provideDisableLocalContentProviderHandlingProvider.get();
  }

  @Override
  public SafePhenotypeFlag telephonyLegacyWhitelist() {
    // These four accessors create a new flag object on each call through supervisorFlags().
    // telephony_legacy_whitelist defaults to an empty array, and the other three default to false.
    return supervisorFlags().createFlag("telephony_legacy_whitelist", new String[0]);
  }

  @Override
  public SafePhenotypeFlag logImplicitIntents() {
    return supervisorFlags().createFlag("log_implicit_intents", false);
  }

  @Override
  public SafePhenotypeFlag logLocalContentProviderProxyAttempts() {
    return supervisorFlags().createFlag("log_local_content_provider_proxy_attempts", false);
  }

  @Override
  public SafePhenotypeFlag enforceResolvedIntents() {
    return supervisorFlags().createFlag("enforce_resolved_intents", false);
  }

  /** The supervisor's flags that no provider class holds: keyed by their accessor's name, off by default. */
  private SafePhenotypeFlagFactory supervisorFlags() {
    // Asks the scoped factory each time and returns withPhenotypePrefix("Supervisor__") of it.
    // Every inline flag in this file is created through that prefixed factory.
    return provideSafePhenotypeFlagFactoryProvider.get().withPhenotypePrefix("Supervisor__");
  }

  @Override
  public void inject(AppInstallListener appInstallListener) {
    // Members injection for the listener: six fields, including a new StorageTransferWorker on
    // each injection.
    injectAppInstallListener(appInstallListener);
  }

  /** Does nothing: UrlHandler reads its bindings from the app component itself. */
  @Override
  public void inject(UrlHandler urlHandler) {}

  @Override
  public void inject(SendToBrowserActivity sendToBrowserActivity) {
    injectSendToBrowserActivity(sendToBrowserActivity);
  }

  @Override
  public void inject(LoadingFullscreenFragment loadingFullscreenFragment) {
    injectLoadingFullscreenFragment(loadingFullscreenFragment);
  }

  @Override
  public void inject(PreviewImageView previewImageView) {
    injectPreviewImageView(previewImageView);
  }

  @Override
  public HygieneComponent.Builder hygieneComponent() {
    // Each subcomponent accessor returns a new builder, and each build() returns a new
    // subcomponent.
    return new HygieneComponentBuilder();
  }

  @Override
  public CrashComponent.Builder crashComponent() {
    return new CrashComponentBuilder();
  }

  @Override
  public SupervisorLoggingComponent.Builder supervisorLoggingComponent() {
    return new SupervisorLoggingComponentBuilder();
  }

  @Override
  public ProcessInitializerComponent.Builder processInitializerComponent() {
    return new ProcessInitializerComponentBuilder();
  }

  @Override
  public StorageServiceComponent.Builder storageServiceComponent() {
    return new StorageServiceComponentBuilder();
  }

  @Override
  public PhenotypeFlagComponent.Builder phenotypeFlagComponent() {
    return new PhenotypeFlagComponentBuilder();
  }

  @Override
  public ShadowModule.ShadowComponent.Builder shadowComponent() {
    return new ShadowComponentBuilder();
  }

  @Override
  public GcoreCloneComponent.Builder gcoreCloneComponent() {
    return new GcoreCloneComponentBuilder();
  }

  @Override
  public SingleDialogComponent.Builder singleDialogComponent() {
    return new SingleDialogComponentBuilder();
  }

  @Override
  public SettingsComponent.Builder settingsComponent() {
    return new SettingsComponentBuilder();
  }

  @Override
  public ProbesComponent.Builder probesComponent() {
    return new ProbesComponentBuilder();
  }

  @Override
  public PermissionsComponent.Builder permissionsComponent() {
    return new PermissionsComponentBuilder();
  }

  @Override
  public DebugComponent.Builder debugComponent() {
    return new DebugComponentBuilder();
  }

  @Override
  public void inject(DebugService service) {
    // The DebugService, ExperimentUpdateService, BootReceiver and PackageReplacedReceiver
    // injections set nothing. The logging and preferences services each get one delegate.
    injectDebugService(service);
  }

  @Override
  public void inject(ExperimentUpdateService service) {
    injectExperimentUpdateService(service);
  }

  @Override
  public void inject(InstantAppsLoggingService instantAppsLoggingService) {
    injectInstantAppsLoggingService(instantAppsLoggingService);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    injectBootReceiver(bootReceiver);
  }

  @Override
  public void inject(PackageReplacedReceiver packageReplacedReceiver) {
    injectPackageReplacedReceiver(packageReplacedReceiver);
  }

  @Override
  public void inject(InstantAppsSharedPreferencesService preferencesService) {
    injectInstantAppsSharedPreferencesService(preferencesService);
  }

  @Override
  public void inject(NotificationCleanupService notificationCleanupService) {
    injectNotificationCleanupService(notificationCleanupService);
  }

  /**
   * AppInstallListener gets AppRemover, the record manager impl, a new logging context, a new
   * StorageTransferWorker (with the same inputs as id 30), the background executor and the
   * confirmed-apps preferences.
   */
  private AppInstallListener injectAppInstallListener(AppInstallListener instance) {
    AppInstallListener_MembersInjector.injectAppRemover(instance, appRemoverProvider.get());
    AppInstallListener_MembersInjector.injectProcessRecordManager(
        instance, processRecordManagerImplProvider.get());
    AppInstallListener_MembersInjector.injectBaseLoggingContext(
        instance, baseLoggingContextProvider.get());
    AppInstallListener_MembersInjector.injectStorageTransferWorker(
        instance,
        new StorageTransferWorker(
            provideApplicationContextProvider2.get(),
            provideDisableStorageTransferProvider.get(),
            packageDataManagerProvider.get(),
            (unnamed.InstantAppsClient) instantAppsClientProvider2.get()));
    AppInstallListener_MembersInjector.injectExecutor(
        instance, provideBackgroundWorkerThreadExecutorProvider.get());
    AppInstallListener_MembersInjector.injectConfirmedApps(
        instance, provideConfirmedAppsProvider.get());
    return instance;
  }

  private SendToBrowserActivity injectSendToBrowserActivity(SendToBrowserActivity instance) {
    SendToBrowserActivity_MembersInjector.injectBaseLoggingContext(
        instance, baseLoggingContextProvider.get());
    return instance;
  }

  /**
   * Sets nine fields. A new SharedPreferencesServiceDelegate and a new OptInActions are made at
   * each injection, and the skeleton config is lazy.
   */
  private LoadingFullscreenFragment injectLoadingFullscreenFragment(
      LoadingFullscreenFragment instance) {
    LoadingFullscreenFragment_MembersInjector.injectCounters(
        instance, clearcutCountersProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectBaseLoggingContext(
        instance, baseLoggingContextProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectLaunchPreferences(
        instance, provideLaunchPreferencesProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectGmsApiHelper(
        instance, gmsApiHelperProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectSettingsRouter(
        instance, provideSettingsUtilsProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectMinSettingsReminderViews(
        instance, providesSettingsReminderViewsFlagProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectOptInActions(
        instance, optInActionsProvider.get());
    LoadingFullscreenFragment_MembersInjector.injectSharedPreferencesServiceDelegate(
        instance, new SharedPreferencesServiceDelegate());
    LoadingFullscreenFragment_MembersInjector.injectSkeletonLoadingConfig(
        instance, DoubleCheck.lazy(provideSkeletonLoadingConfigProvider));
    return instance;
  }

  private PreviewImageView injectPreviewImageView(PreviewImageView instance) {
    // Each view gets the one SingleCheck blur wrapper.
    PreviewImageView_MembersInjector.injectRenderScriptBlurWrapper(
        instance, renderScriptBlurWrapperProvider.get());
    return instance;
  }

  /** DebugService reads its bindings from the app component itself (onCreate). */
  private DebugService injectDebugService(DebugService instance) {
    return instance;
  }

  /**
   * The builders below are inner classes, so each build() returns a subcomponent that reads the
   * root's fields.
   */
  private final class SingleDialogComponentBuilder implements SingleDialogComponent.Builder {
    @Override
    public SingleDialogComponent build() {
      return new SingleDialogComponentImpl(this);
    }
  }

  private final class GcoreCloneComponentBuilder implements GcoreCloneComponent.Builder {
    @Override
    public GcoreCloneComponent build() {
      return new GcoreCloneComponentImpl(this);
    }
  }

  private final class SettingsComponentBuilder implements SettingsComponent.Builder {
    @Override
    public SettingsComponent build() {
      return new SettingsComponentImpl(this);
    }
  }

  private final class PhenotypeFlagComponentBuilder implements PhenotypeFlagComponent.Builder {
    @Override
    public PhenotypeFlagComponent build() {
      return new PhenotypeFlagComponentImpl(this);
    }
  }

  private final class DebugComponentBuilder implements DebugComponent.Builder {
    @Override
    public DebugComponent build() {
      return new DebugComponentImpl(this);
    }
  }

  private NotificationCleanupService injectNotificationCleanupService(
      NotificationCleanupService instance) {
    // Lazy, so the service does not build the record manager until it first uses it. The Lazy
    // resolves to the scoped impl.
    NotificationCleanupService_MembersInjector.injectProcessRecordManager(
        instance, DoubleCheck.lazy(processRecordManagerImplProvider));
    return instance;
  }

  private HygieneSchedulingHelper injectHygieneSchedulingHelper(HygieneSchedulingHelper instance) {
    // A new GcmNetworkManagerProvider on each injection.
    HygieneSchedulingHelper_MembersInjector.injectNetworkManagerProvider(
        instance, new GcmNetworkManagerProvider());
    return instance;
  }

  /** ExperimentUpdateService reads its bindings from the app component itself (onCreate). */
  private ExperimentUpdateService injectExperimentUpdateService(ExperimentUpdateService instance) {
    return instance;
  }

  /** PackageReplacedReceiver reads its bindings from the app component itself (onReceive). */
  private PackageReplacedReceiver injectPackageReplacedReceiver(PackageReplacedReceiver instance) {
    return instance;
  }

  /** BootReceiver reads its bindings from the app component itself (onReceive). */
  private BootReceiver injectBootReceiver(BootReceiver instance) {
    return instance;
  }

  private InstantAppsLoggingService injectInstantAppsLoggingService(
      InstantAppsLoggingService instance) {
    // The scoped LoggingServiceDelegate, one per component.
    InstantAppsLoggingService_MembersInjector.injectDelegate(
        instance, loggingServiceDelegateProvider.get());
    return instance;
  }

  private InstantAppsSharedPreferencesService injectInstantAppsSharedPreferencesService(
      InstantAppsSharedPreferencesService instance) {
    // A new delegate on each injection, unlike the logging service's scoped one.
    InstantAppsSharedPreferencesService_MembersInjector.injectDelegate(
        instance, new SharedPreferencesServiceDelegate());
    return instance;
  }

  /**
   * Holds no state; both injected fields come from the root.
   */
  private final class SingleDialogComponentImpl implements SingleDialogComponent {
    private SingleDialogComponentImpl(SingleDialogComponentBuilder builder) {}

    @Override
    public void inject(SetupDialogActivity activity) {
      injectSetupDialogActivity(activity);
    }

    private SetupDialogActivity injectSetupDialogActivity(SetupDialogActivity instance) {
      // The scoped opt-in policy. The logging context is built inline from the same thirteen
      // inputs as baseLoggingContextProvider, except that the event logger manager, opt-in count
      // file and version codes arrive as Lazy objects, and the devman value is computed at
      // injection.
      SetupDialogActivity_MembersInjector.injectOptInPolicy(
          instance, provideOptInPolicyProvider.get());
      // DoubleCheck.lazy here wraps the scoped EventLoggerManager provider, not the forwarding
      // one, because the field was replaced in initialize.
      SetupDialogActivity_MembersInjector.injectBaseLoggingContext(
          instance,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideSingleForegroundWorkerThreadExecutorProvider.get(),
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

  private final class GcoreCloneComponentImpl implements GcoreCloneComponent {
    private GcoreCloneComponentImpl(GcoreCloneComponentBuilder builder) {}

    @Override
    public void inject(OptInChimeraActivity activity) {
      injectOptInChimeraActivity(activity);
    }

    private OptInChimeraActivity injectOptInChimeraActivity(OptInChimeraActivity instance) {
      // The same pair of fields as SetupDialogActivity: the scoped policy and a newly built
      // logging context.
      OptInChimeraActivity_MembersInjector.injectOptInPolicy(
          instance, provideOptInPolicyProvider.get());
      OptInChimeraActivity_MembersInjector.injectBaseLoggingContext(
          instance,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideSingleForegroundWorkerThreadExecutorProvider.get(),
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

  private final class SettingsComponentImpl implements SettingsComponent {
    private SettingsComponentImpl(SettingsComponentBuilder builder) {}

    @Override
    public void inject(AppInfoFragment fragment) {
      injectAppInfoFragment(fragment);
    }

    @Override
    public void inject(MainSettingsFragment fragment) {
      injectMainSettingsFragment(fragment);
    }

    /**
     * AppPermissionsFragment gets nothing injected.
     */
    @Override
    public void inject(AppPermissionsFragment fragment) {}

    @Override
    public InstantAppsApi instantAppsApi() {
      // These accessors expose scoped root bindings to the settings screens.
      return provideInstantAppsApiProvider.get();
    }

    @Override
    public DebugHooks debugHooks() {
      return debugHooksProvider.get();
    }

    @Override
    public SettingsRouter settingsRouter() {
      return provideSettingsUtilsProvider.get();
    }

    @Override
    public DebugOverlay debugOverlay() {
      return debugOverlayProvider.get();
    }

    private AppInfoFragment injectAppInfoFragment(AppInfoFragment instance) {
      // AppInfoFragment gets the URL connection factory and the shared AppRemover.
      AppInfoFragment_MembersInjector.injectUrlConnectionFactory(
          instance, provideUrlConnectionFactoryProvider.get());
      AppInfoFragment_MembersInjector.injectAppRemover(instance, appRemoverProvider.get());
      return instance;
    }

    private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
      MainSettingsFragment_MembersInjector.injectAppRemover(instance, appRemoverProvider.get());
      // Built inline, equal to what optInLauncherProvider builds from the same five flag and class
      // inputs.
      MainSettingsFragment_MembersInjector.injectOptInLauncher(
          instance,
          new OptInLauncher(
              provideOverrideOptInUxFlagProvider.get(),
              new OptInActions(
                  provideOverrideOptInUxPositiveTextFlagProvider.get(),
                  provideOverrideOptInUxNegativeTextFlagProvider.get()),
              provideOptInChimeraActivityClassProvider.get(),
              provideSetupDialogActivityClassProvider.get()));
      MainSettingsFragment_MembersInjector.injectBaseLoggingContext(
          instance,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideSingleForegroundWorkerThreadExecutorProvider.get(),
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
      // The user context and the start-experiment task are scoped, so every settings fragment
      // shares them.
      MainSettingsFragment_MembersInjector.injectUserContext(instance, getUserContextProvider.get());
      MainSettingsFragment_MembersInjector.injectStartExperimentUpdateServiceTask(
          instance, provideStartExperimentUpdateServiceTaskProvider.get());
      return instance;
    }
  }

  private final class PhenotypeFlagComponentImpl implements PhenotypeFlagComponent {
    /**
     * These two subcomponents are empty, and their constructors store nothing.
     */
    private PhenotypeFlagComponentImpl(PhenotypeFlagComponentBuilder builder) {}
  }

  private final class DebugComponentImpl implements DebugComponent {
    private DebugComponentImpl(DebugComponentBuilder builder) {}
  }

  private final class HygieneComponentImpl implements HygieneComponent {
    /**
     * Hygiene preferences for this hygiene component only. The root's HygienePrefsProvider wraps a
     * separate binding of the same module method.
     */
    private Provider<SharedPreferences> provideHygienePreferencesProvider;

    /**
     * A SingleCheck speed-bump opt-in hygiene over the unscoped controller.
     */
    private Provider<SpeedbumpOptInHygiene> provideSpeedbumpOptInHygieneProvider;

    /**
     * Each HygieneWorker runner and each hygiene subcomponent request builds a new component, so
     * these SingleCheck values live as long as one component.
     */
    private HygieneComponentImpl(HygieneComponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final HygieneComponentBuilder builder) {
      this.provideHygienePreferencesProvider =
          SingleCheck.provider(
              HygieneModule_ProvideHygienePreferencesFactory.create(
                  builder.hygieneModule, provideApplicationContextProvider2));
      this.provideSpeedbumpOptInHygieneProvider =
          SingleCheck.provider(
              SupervisorAppModule_ProvideSpeedbumpOptInHygieneFactory.create(
                  supervisorAppModule, speedbumpWithEmbeddedOptInControllerProvider));
    }

    @Override
    public void inject(HygieneTaskService hygieneTaskService) {
      injectHygieneTaskService(hygieneTaskService);
    }

    @Override
    public void inject(HygieneService hygieneService) {
      injectHygieneService(hygieneService);
    }

    /**
     * Sets the JobScheduler service's fields. Its cleanup steps read the confirmed apps, whose
     * "-last-seen" entries the app cleanup tasks expire.
     */
    private HygieneService injectHygieneService(HygieneService instance) {
      // One context and one StorageSpaceProvider serve every step built in this injection.
      Context context = provideApplicationContextProvider2.get();
      StorageSpaceProvider storageSpaceProvider = new StorageSpaceProvider(context);
      instance.loggingContext = baseLoggingContextProvider.get();
      instance.sharedPreferences = provideHygienePreferencesProvider.get();
      // A new ExecutorProvider over the background executor.
      instance.executor = new ExecutorProvider(provideBackgroundWorkerThreadExecutorProvider.get());
      // PackageCleanupStep, DataCleanupStep and QuotaCleanupStep each take AppRemover, the
      // confirmed-apps preferences and a logging context. The cache, file and storage steps take
      // the context and those preferences. The account step takes the last-account store, and the
      // notification step takes the record manager.
      instance.packageCleanupStep =
          new PackageCleanupStep(
              new UninstalledPackageCleanup(
                  provideConfirmedAppsProvider.get(),
                  appRemoverProvider.get(),
                  baseLoggingContextProvider.get(),
                  storageSpaceProvider,
                  context));
      instance.cacheCleanupStep = new CacheCleanupStep(context, provideConfirmedAppsProvider.get());
      instance.dataCleanupStep =
          new DataCleanupStep(
              new ExpiringEntryPolicy(
                  provideConfirmedAppsProvider.get(),
                  appRemoverProvider.get(),
                  provideCleanupTtlMsFlagProvider.get(),
                  baseLoggingContextProvider.get(),
                  storageSpaceProvider));
      instance.fileCleanupStep = new FileCleanupStep(context, provideConfirmedAppsProvider.get());
      instance.storageCleanupStep =
          new StorageCleanupStep(context, provideConfirmedAppsProvider.get());
      instance.accountCleanupStep =
          new AccountCleanupStep(context, (LastAccountStore) lastAccountStoreProvider2.get());
      instance.notificationCleanupStep =
          new NotificationCleanupStep(context, processRecordManagerImplProvider.get());
      // The quota step reads the two disk-based cleanup flags for its threshold and TTL.
      instance.quotaCleanupStep =
          new QuotaCleanupStep(
              new LowStorageCleanup(
                  provideConfirmedAppsProvider.get(),
                  appRemoverProvider.get(),
                  baseLoggingContextProvider.get(),
                  storageSpaceProvider,
                  (SafePhenotypeFlag) diskBasedCleanupThresholdFlagProvider.get(),
                  (SafePhenotypeFlag) diskBasedCleanupTtlFlagProvider.get()));
      // The interval comes from the hygiene period flag. A new TimeSource is created on each
      // injection.
      instance.intervalProvider = new IntervalProvider(provideHygienePeriodMsFlagProvider.get());
      instance.timeSource = new TimeSource();
      return instance;
    }

    private HygieneProcessFactory injectHygieneProcessFactory(
        HygieneProcessFactory hygieneProcessFactory) {
      // The factory's steps follow in injection order. Each injection builds its own logging
      // contexts and steps, while the kill switch, WhApi client, probe coordinator and flags are
      // shared.
      HygieneProcessFactory_MembersInjector.injectBaseLoggingContext(
          hygieneProcessFactory,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideSingleForegroundWorkerThreadExecutorProvider.get(),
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
      HygieneProcessFactory_MembersInjector.injectLogHygieneStarted(
          hygieneProcessFactory, new LogHygieneStartedStep(provideKillSwitchProvider.get()));
      // LogBrowserInfoStep and LogGraphicsStatsStep read the CommonModule context directly, and
      // checkNotNull throws if it is null.
      HygieneProcessFactory_MembersInjector.injectLogBrowserInfoStep(
          hygieneProcessFactory,
          new LogBrowserInfoStep(
              Preconditions.checkNotNull(
                  CommonModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
                      commonModule),
                  "Cannot return null from a non-@Nullable @Provides method")));
      HygieneProcessFactory_MembersInjector.injectFetchAccount(
          hygieneProcessFactory, new FetchAccountStep(gmsApiHelperProvider.get()));
      // UpdateUserPrefsStep uses this component's hygiene preferences, not the root's
      // HygienePrefs.
      HygieneProcessFactory_MembersInjector.injectUpdateUserPrefs(
          hygieneProcessFactory,
          new UpdateUserPrefsStep(
              provideWhApiClientProvider.get(),
              provideHygienePreferencesProvider.get(),
              provideReportEnabledStateProvider.get(),
              provideKillSwitchProvider.get()));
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
      // AppCleanupStep's strategy gets its own newly built logging context, separate from the
      // factory's.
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
                      provideSingleForegroundWorkerThreadExecutorProvider.get(),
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
      // The scoped coordinator over the merged smoke runner.
      HygieneProcessFactory_MembersInjector.injectRunProbes(
          hygieneProcessFactory, new RunProbesStep(provideProbeRunCoordinatorProvider.get()));
      // FlushLogsStep takes no inputs here.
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

    private HygieneTaskService injectHygieneTaskService(HygieneTaskService hygieneTaskService) {
      // The service's logging context is a newly built one, passed through LoggingModule's
      // synchronous-context method, and checkNotNull rejects a null result.
      HygieneTaskService_MembersInjector.injectHygienePeriodMsFlag(
          hygieneTaskService, provideHygienePeriodMsFlagProvider.get());
      HygieneTaskService_MembersInjector.injectBaseLoggingContext(
          hygieneTaskService,
          Preconditions.checkNotNull(
              LoggingModule_ProvidesSynchronousBaseLoggingContextFactory
                  .proxyProvidesSynchronousBaseLoggingContext(
                      loggingModule,
                      BaseLoggingContext_Factory.newBaseLoggingContext(
                          provideApplicationContextProvider2.get(),
                          clockProvider.get(),
                          provideSingleForegroundWorkerThreadExecutorProvider.get(),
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
      // injectHygieneProcessFactory builds all the steps again for this service.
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
      // There is no setter, so the module is always a new HygieneModule.
      if (hygieneModule == null) {
        hygieneModule = new HygieneModule();
      }
      return new HygieneComponentImpl(this);
    }
  }

  private final class SupervisorLoggingComponentImpl implements SupervisorLoggingComponent {
    private SupervisorLoggingComponentImpl(SupervisorLoggingComponentBuilder builder) {
    }

    @Override
    public void inject(LogFlushTaskService logFlushTaskService) {
      injectLogFlushTaskService(logFlushTaskService);
    }

    private LogFlushTaskService injectLogFlushTaskService(
        LogFlushTaskService logFlushTaskService) {
      // One context fills both fields, so the service logs and flushes through the same object,
      // cast to FlushController.
      BaseLoggingContext baseLoggingContext =
          BaseLoggingContext_Factory.newBaseLoggingContext(
              DaggerSupervisorAppComponent.this.provideApplicationContextProvider2.get(),
              DaggerSupervisorAppComponent.this.clockProvider.get(),
              DaggerSupervisorAppComponent.this.provideSingleForegroundWorkerThreadExecutorProvider.get(),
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
              DaggerSupervisorAppComponent.this.provideLogFlushSchedulerProvider.get());
      LogFlushTaskService_MembersInjector.injectBaseLoggingContext(
          logFlushTaskService, baseLoggingContext);
      LogFlushTaskService_MembersInjector.injectFlushController(
          logFlushTaskService, (FlushController) baseLoggingContext);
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

  private final class StorageServiceComponentImpl implements StorageServiceComponent {
    private StorageServiceComponentImpl(StorageServiceComponentBuilder builder) {
    }

    @Override
    public void inject(StorageTransferService storageTransferService) {
      injectStorageTransferService(storageTransferService);
    }

    private StorageTransferService injectStorageTransferService(
        StorageTransferService storageTransferService) {
      // The storage transfer service gets the shared API and a newly built logging context.
      StorageTransferService_MembersInjector.injectInstantAppsApi(storageTransferService,
          DaggerSupervisorAppComponent.this.provideInstantAppsApiProvider.get());
      StorageTransferService_MembersInjector.injectBaseLoggingContext(storageTransferService,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              DaggerSupervisorAppComponent.this.provideApplicationContextProvider2.get(),
              DaggerSupervisorAppComponent.this.clockProvider.get(),
              DaggerSupervisorAppComponent.this.provideSingleForegroundWorkerThreadExecutorProvider.get(),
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

  private final class ProbesComponentBuilder implements ProbesComponent.Builder {
    @Override
    public ProbesComponent build() {
      return new ProbesComponentImpl(this);
    }
  }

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

    /**
     * SingleCheck per subcomponent: repeated processInitializer() calls on one subcomponent return
     * the same initializer, but a new subcomponent builds its own.
     */
    private Provider<ProcessInitializer> processInitializerProvider;

    private ProcessInitializerComponentImpl(ProcessInitializerComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ProcessInitializerComponentBuilder builder) {

      // Nine inputs, all of them root providers, including crash redirection, the launch result
      // logger and minidumps.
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

  private final class ShadowComponentImpl implements ShadowModule.ShadowComponent {

    private ShadowComponentImpl(ShadowComponentBuilder builder) {
    }

    @Override
    public void inject(ShadowService shadowService) {
      injectShadowService(shadowService);
    }

    // Each injection gets its own logging context built from the shared providers.
    private ShadowService injectShadowService(ShadowService instance) {
      ShadowService_MembersInjector.injectBaseLoggingContext(
          instance,
          BaseLoggingContext_Factory.newBaseLoggingContext(
              provideApplicationContextProvider2.get(),
              clockProvider.get(),
              provideSingleForegroundWorkerThreadExecutorProvider.get(),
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

    private InstantAppCrashActivity injectInstantAppCrashActivity(InstantAppCrashActivity instance) {
      // Both crash injections get the one scoped LocalBroadcastManager, which id 17 also returns
      // to the launch side.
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

    private GrantPermissionsActivity injectGrantPermissionsActivity(
        GrantPermissionsActivity instance) {
      // Both permission injections get the shared API and PackageDataManager.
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
  /**
   * Builds the bindings whose classes have no generated factory, from this component's providers.
   * The fields are read at get(), so the order of the initialize steps does not matter here.
   */
  /** Fills the archive download job: the downloader, the background executor, the logging context. */
  private final class DownloadServiceComponentImpl implements DownloadServiceComponent {

    @Override
    public void inject(ArchiveDownloadJobService service) {
      injectArchiveDownloadJobService(service);
    }

    private ArchiveDownloadJobService injectArchiveDownloadJobService(
        ArchiveDownloadJobService instance) {
      // A new ArchiveDownloader on each injection. The executor and logging context are set by
      // direct field writes.
      instance.downloader = new ArchiveDownloader();
      instance.executor = provideBackgroundWorkerThreadExecutorProvider.get();
      instance.loggingContext = baseLoggingContextProvider.get();
      return instance;
    }
  }

  /**
   * One class builds every hand-assembled binding by id. Because it is an inner class, it reads
   * root fields at get() time, so an id may use fields assigned after the provider was created.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Fixed at creation. The same id may appear in several instances, each under its own scoping
     * wrapper.
     */
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids with no case, 9 and 19 among those up to 51, fall through to default and throw
      // AssertionError. The order of the cases does not affect dispatch.
      switch (id) {
        case 0:
          // Delegates to componentAccessChecker(), which builds a new checker on each call.
          return (T) componentAccessChecker();
        case 1:
          // Flag-only ids create a new flag object on each get(). Where one shared flag is needed,
          // the wrapper at the field keeps it.
          return (T) supervisorFlags().createFlag("framework_uses_telephony_manager", false);
        case 2:
          return (T) new GoogleHelpLauncher();
        case 3:
          // The type of the 10.0 literal, double, selects which createFlag overload runs.
          return (T) supervisorFlags().createFlag("low_memory_threshold_percent", 10.0);
        case 4:
          // Takes ten inputs. The shadow mapper arrives lazily, so the scoped manager can be built
          // before the mapper exists.
          return (T)
              new ProcessRecordManagerImpl(
                  provideApplicationContextProvider2.get(),
                  gmsApiHelperProvider.get(),
                  shadowClassUtilityProvider.get(),
                  isolatedClassUtilityProvider.get(),
                  (InstantAppsComponents) instantAppsComponentsProvider.get(),
                  DoubleCheck.lazy(shadowActivityMapperProvider),
                  provideNotificationManagerProvider.get(),
                  clearcutCountersProvider.get(),
                  (ExecutorListenerDispatcher) executorListenerDispatcherProvider.get(),
                  (LowMemoryProcessManager) lowMemoryProcessManagerProvider.get());
        case 5:
          return (T) supervisorFlags().createFlag("service_blocker_allow_all", false);
        case 6:
          return (T) supervisorFlags().createFlag("service_blocker_allowed_packages", new String[0]);
        case 7:
          return (T) new ParcelableDebugPreferences(debugPreferencesProvider.get());
        case 8:
          // MinidumpManager is built over package data, a logging context, the crash directory, a
          // minidump factory, a file handle from a MinidumpFileProvider over the same factory
          // provider, and three flags.
          return (T)
              new MinidumpManager(
                  packageDataManagerProvider.get(),
                  baseLoggingContextProvider.get(),
                  getNativeCrashesDirectoryProvider.get(),
                  (MinidumpFactory) minidumpFactoryProvider.get(),
                  (MinidumpFileHandle) new MinidumpFileProvider(minidumpFactoryProvider).get(),
                  (SafePhenotypeFlag) minidumpParsingFlagProvider.get(),
                  (SafePhenotypeFlag) tombstoneLoggingFlagProvider.get(),
                  (SafePhenotypeFlag) additionalFramesInTombstoneFlagProvider.get());
        case 10:
          return (T) supervisorFlags().createFlag("enable_minidump_parsing", false);
        case 11:
          // The flags map and the graphics getter arrive as method references, so they are read on
          // each call. The syscall service, library loader and ParcelableDebugPreferences arrive
          // lazily.
          return (T)
              new IsolatedServiceFactory(
                  (Provider2) createFlagsForIsolatedServiceProvider::get,
                  provideForegroundWorkerThreadExecutorProvider.get(),
                  provideApplicationContextProvider2.get(),
                  new GpuConfig(
                      provideEnableGpuProxyingFlagProvider.get(),
                      (GraphicsObjectGetterProvider) graphicsObjectGetterProvider::get,
                      DoubleCheck.lazy(gpuHostCreatorNativeImplProvider),
                      factoryProvider2.get()),
                  loggingConfigProvider.get(),
                  processRecordManagerImplProvider.get(),
                  serviceManagerForwarderProxyProvider.get(),
                  DoubleCheck.lazy(syscallServiceProvider),
                  DoubleCheck.lazy(libraryLoaderProvider),
                  (MinidumpHandler) minidumpManagerProvider.get(),
                  (HookOffsetsStore) hookOffsetsStoreProvider.get(),
                  (EventReceiver) eventReceiverProvider.get(),
                  (ServiceBlocker) serviceBlockerProvider.get(),
                  DoubleCheck.lazy(parcelableDebugPreferencesProvider));
        case 12:
          return (T) supervisorFlags().createFlag("timeline_enabled_packages", new String[0]);
        case 13:
          // Gets the scoped factory of id 11, the same minidump handler as that factory, and the
          // timeline flag.
          return (T)
              new IsolatedServiceManager(
                  provideForegroundWorkerThreadExecutorProvider.get(),
                  isolatedServiceFactoryProvider.get(),
                  appRemoverProvider.get(),
                  provideApplicationContextProvider2.get(),
                  packageDataManagerProvider.get(),
                  processRecordManagerImplProvider.get(),
                  DoubleCheck.lazy(syscallServiceProvider),
                  providesActivityManagerProxyHandlerProvider.get(),
                  instantAppConnectionListenerProvider.get(),
                  providesAppLifeCycleListenerProvider.get(),
                  implementationHelperProvider.get(),
                  (MinidumpHandler) minidumpManagerProvider.get(),
                  (SafePhenotypeFlag) timelinePackagesFlagProvider.get());
        case 14:
          // AtomLauncher's task bundle pairs a new unnamed.AppTaskFetcher, built from a logging
          // context and the OEM workaround flag, with the shared recent-task remover.
          return (T)
              new AtomLauncher(
                  isolatedServiceManagerProvider.get(),
                  provideForegroundWorkerThreadExecutorProvider.get(),
                  provideApplicationContextProvider2.get(),
                  packageDataManagerProvider.get(),
                  providesProcessRecordManagerProvider.get(),
                  new AppTaskBundle(
                      new unnamed.AppTaskFetcher(
                          baseLoggingContextProvider.get(),
                          provideAddAppTaskWorkaroundOEMsProvider.get()),
                      provideAppTaskRecentTaskRemoverProvider.get()),
                  baseLoggingContextProvider.get());
        case 15:
          // InstantApps.getClient over the scoped context.
          return (T) InstantApps.getClient(provideApplicationContextProvider2.get());
        case 17:
          // The local broadcast manager itself, so a crash that the connection listener sends
          // reaches the UrlHandler registered here.
          return (T) provideLocalBroadcastManagerProvider.get();
        case 18:
          return (T) new LaunchMonitor();
        case 20:
          // AppThreadHolder takes the context and the listening executor as values and nineteen
          // further inputs as providers, so most of its inputs stay unbuilt until it asks for
          // them.
          return (T)
              new AppThreadHolder(
                  provideApplicationContextProvider2.get(),
                  providesListenableExecutorServiceProvider.get(),
                  providesActivityThreadUtilProvider,
                  appThreadTransactionParserProvider,
                  serviceManagerHelperProvider,
                  providesProcessRecordManagerProvider,
                  configurationStateProvider,
                  packageDataManagerProvider,
                  appRemoverProvider,
                  reflectionUtilsProvider,
                  providesActivityManagerProxyHandlerProvider,
                  broadcastWhitelistProvider,
                  sandboxEnforcerProvider,
                  lowMemoryProcessManagerProvider,
                  componentCallbackLoggerProvider,
                  baseLoggingContextProvider,
                  nativeLogSettingsProvider,
                  loggingConfigProvider,
                  featureControlProvider,
                  createFlagsForIsolatedServiceProvider,
                  iPCNativeProvider);
        case 21:
          {
            // Initialized once, with the configuration, before any scheduler reads it.
            Context context = provideApplicationContextProvider2.get();
            // Runs once, because id 21 is scoped, and then getInstance returns the instance for
            // this context.
            WorkManagerImpl.initialize(context, (WorkManagerConfiguration) delegatingWorkerFactoryProvider.get());
            return (T) WorkManagerImpl.getInstance(context);
          }
        case 22:
          // Forces id 21, so WorkManager is initialized before the scheduler exists.
          workManagerProvider.get();
          // Flag defaults: enable_periodic_hygiene true; periodic interval
          // TimeUnit.DAYS.toSeconds(1) = 86400 seconds; one-off interval
          // TimeUnit.HOURS.toSeconds(1) = 3600 seconds; worker_names_to_cancel empty.
          return (T)
              new WorkManagerCentralScheduler(
                  provideApplicationContextProvider2.get(),
                  baseLoggingContextProvider.get(),
                  supervisorFlags().createFlag("enable_periodic_hygiene", true),
                  provideLogFlushScheduleSecondsProvider.get(),
                  supervisorFlags()
                      .createFlag("periodic_hygiene_interval_seconds", TimeUnit.DAYS.toSeconds(1)),
                  supervisorFlags()
                      .createFlag("one_off_hygiene_interval_seconds", TimeUnit.HOURS.toSeconds(1)),
                  supervisorFlags().createFlag("worker_names_to_cancel", new String[0]));
        case 23:
          // A LoggingExecutor over the background executor. Id 23's DoubleCheck keeps one.
          return (T) new LoggingExecutor(provideBackgroundWorkerThreadExecutorProvider.get());
        case 24:
          return (T) supervisorFlags().createFlag("progress_bar_logging_increment", 10);
        case 25:
          return (T) supervisorFlags().createFlag("enable_play_store_settings", false);
        case 26:
          // InstantAppLauncher over the context, a logging context and the package name.
          return (T)
              new InstantAppLauncher(
                  provideApplicationContextProvider2.get(),
                  baseLoggingContextProvider.get(),
                  provideInstantAppsMendelPackageNameProvider.get());
        case 27:
          // A new holder around a newly built logging context.
          return (T) new LoggingContextHolder(baseLoggingContextProvider.get());
        case 28:
          // AccountPrefs reads the phenotype settings, which themselves hold a
          // LoggingContextHolder from id 27.
          return (T)
              new AccountPrefs(
                  provideApplicationContextProvider2.get(),
                  (LoggingContextHolder) loggingContextHolderProvider.get(),
                  (LastAccountStore) lastAccountStoreProvider2.get(),
                  (PhenotypeDependencies) phenotypeSettingsProvider.get(),
                  supervisorFlags().createFlag("sync_on_account_stored", false),
                  provideInstantAppsMendelPackageNameProvider.get());
        case 29:
          // A native library stream wrapper over the context and the scoped loader.
          return (T)
              new NativeLibraryStreamWrapper(
                  provideApplicationContextProvider2.get(), libraryLoaderProvider.get());
        case 30:
          // The same inputs as the StorageTransferWorker built in injectAppInstallListener.
          return (T)
              new StorageTransferWorker(
                  provideApplicationContextProvider2.get(),
                  provideDisableStorageTransferProvider.get(),
                  packageDataManagerProvider.get(),
                  (unnamed.InstantAppsClient) instantAppsClientProvider2.get());
        case 31:
          // Builds a composite of a configured logger provider and a context logger provider, and
          // returns the result of its get().
          return (T) new CompositeLoggerProvider(new ConfiguredLoggingProvider(baseLoggingContextProvider, provideOdysseyFlushOnUploadFlagProvider), new ContextLoggerProvider(provideApplicationContextProvider2)).get();
        case 32:
          return (T) new RouteResolver();
        case 33:
          return (T) new EventSink();
        case 34:
          return (T) new LoadingDefaults();
        case 35:
          return (T) new LoadingBindings();
        case 36:
          return (T) new unnamed.LoadingState();
        case 37:
          return (T) new NoArgInjectable();
        case 38:
          return (T) new DownloadableFontLoader(provideApplicationContextProvider2.get());
        case 39:
          // A new Handler on the main looper on each get(). Every use of id 39 is unscoped.
          return (T) new Handler(Looper.getMainLooper());
        case 40:
          // The split downloader, read at get().
          return (T) atomLoaderProvider.get();
        case 41:
          // apk_rewrite_mode defaults to 1, and its excluded packages default to an empty array.
          // Both feed the unscoped APK rewrite helper.
          return (T) supervisorFlags().createFlag("apk_rewrite_mode", 1);
        case 42:
          return (T) supervisorFlags().createFlag("apk_rewrite_excluded_packages", new String[0]);
        case 43:
          // The prefs field of the scoped visited-apps store.
          return (T) ((VisitedAppsStore) visitedAppsStoreProvider.get()).prefs;
        case 44:
          return null;
        case 45:
          return (T) supervisorFlags().createFlag("animated_loading_ui_packages", new String[0]);
        case 46:
          return (T) supervisorFlags().createFlag("sync_on_account_stored", false);
        case 47:
          return (T) supervisorFlags().createFlag("storage_transfer_package_name", "");
        case 48:
          // IsLMPBuildSupplier's value, read on every get() because id 48 is unscoped.
          return (T) IsLMPBuildSupplier.getInstance().get();
        case 49:
          // skip_speed_bump, false by default. The speed-bump handler takes it.
          return (T) supervisorFlags().createFlag("skip_speed_bump", false);
        case 50:
          // min_webview_version, 0 by default, for the WebView criteria.
          return (T) supervisorFlags().createFlag("min_webview_version", 0);
        case 51:
          // AtomSplitDownloader over the scoped AtomProvider and the single foreground executor.
          return (T) new AtomSplitDownloader(atomProvider.get(), provideSingleForegroundWorkerThreadExecutorProvider.get());
        case 16:
          {
            // The record manager reports process counts; the module's listeners take them.
            RunningProcessesListener listener = compositeRunningProcessListenerProvider.get();
            // The method reference binds to this composite, so every adapter forwards to the same
            // SingleCheck listener.
            return (T) (ProcessCountListener) listener::onRunningProcessCountChanged;
          }
        default:
          // Reached by any id that has no case.
          throw new AssertionError(id);
      }
    }
  }

  /**
   * Holds the modules until build(). Only five modules have setters; the rest are always the
   * defaults that build() creates.
   */
  public static final class Builder {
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
     * CommonModule, SupervisorAppModule and ConfigModule are required, and a missing one throws
     * IllegalStateException naming its class. Every other module still missing here is created
     * with its no-argument constructor.
     */
    public SupervisorAppComponent build() {
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      if (supervisorAppModule == null) {
        throw new IllegalStateException(SupervisorAppModule.class.getCanonicalName() + " must be set");
      }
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
      // ConfigModule is checked after the defaults above, so when it is missing, those defaults
      // have already been created before the same exception is thrown.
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
      // The constructor runs all four initialize steps synchronously here.
      return new DaggerSupervisorAppComponent(this);
    }

    /**
     * Each setter rejects null immediately with NullPointerException, so the checks in build()
     * only catch modules that were never set.
     */
    public Builder supervisorAppModule(SupervisorAppModule supervisorAppModule) {
      this.supervisorAppModule = Preconditions.checkNotNull(supervisorAppModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Replaces the DebugModule default.
     */
    public Builder debugModule(DebugModule debugModule) {
      this.debugModule = Preconditions.checkNotNull(debugModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Replaces the UserContextModule default.
     */
    public Builder userContextModule(UserContextModule userContextModule) {
      this.userContextModule = Preconditions.checkNotNull(userContextModule);
      return this;
    }
  }
}
