package com.google.android.instantapps.supervisor;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.android.instantapps.backend.whapi.AndroidIdProvider_Factory;
import com.google.android.instantapps.backend.whapi.WhApiClient;
import com.google.android.instantapps.backend.whapi.WhApiClientImpl_Factory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideChannelFactory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideWhApiClientFactory;
import com.google.android.instantapps.backend.whapi.WhApiClientModule_ProvideWhApiServiceBlockingStubFactory;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.gms.CommonModule_ProvideApplicationContextFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvidePhenotypeApiFactory;
import com.google.android.instantapps.common.gms.CommonModule_ProvideUrlConnectionFactoryFactory;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.common.init.CrashRedirection;
import com.google.android.instantapps.common.init.CrashRedirection_Factory;
import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment;
import com.google.android.instantapps.common.loading.ui.PreviewImageView;
import com.google.android.instantapps.common.loading.ui.PreviewImageView_RenderScriptBlurWrapper_Factory;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.ExperimentManager;
import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate;
import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate_Factory;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater_Factory;
import com.google.android.instantapps.common.phenotype.InstantAppFlagUpdater_FlagCommitter_Factory;
import com.google.android.instantapps.common.phenotype.NetworkCriteria;
import com.google.android.instantapps.common.phenotype.NetworkCriteria_Factory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideReportEnabledStateFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideShowLoadingUnderOptInFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideTaskListFlagFactory;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory;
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
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.WindowProxyManager;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.permissions.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl_Factory;
import com.google.android.instantapps.supervisor.probe.ProbesModule_ProvidesAidlScraperFactory;
import com.google.android.instantapps.supervisor.probe.ProbesModule_ProvidesSmokeTestRunnerFactory;
import com.google.android.instantapps.supervisor.probe.TaskListClient;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl_Factory;
import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;
import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import io.grpc.ManagedChannel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Each field holds a Provider whose wrapper sets its lifetime. DoubleCheck keeps one instance per
 * component and locks on first creation. SingleCheck keeps one instance without locking, so
 * concurrent first calls to get() may each build one. A bare factory builds a new object on every
 * get().
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  /**
   * Raw Provider: no type argument is declared for this field, or for flagCommitterProvider,
   * renderScriptBlurWrapperProvider and whApiClientImplProvider. Assigning to them is what the
   * unchecked suppression on initialize3 covers.
   */
  private Provider androidIdProvider;
  private Provider<BaseLoggingContext> baseLoggingContextProvider;
  private Provider<BroadcastWhitelist> broadcastWhitelistProvider;
  private Provider<Clock> clockProvider;
  private CommonModule commonModule;
  private Provider<CrashRedirection> crashRedirectionProvider;
  private Provider<DebugPreferences> debugPreferencesProvider;
  private Provider<ExperimentManager> experimentManagerProvider;
  private Provider flagCommitterProvider;
  private Provider<UserContext> getUserContextProvider;
  private Provider<GmsApiHelper> gmsApiHelperProvider;
  private Provider<InstantAppFlagUpdater> instantAppFlagUpdaterProvider;
  private Provider<KillSwitchImpl> killSwitchImplProvider;
  private Provider<LoggingServiceDelegate> loggingServiceDelegateProvider;
  private Provider<NetworkCriteria> networkCriteriaProvider;
  private Provider<PackageDataManager> packageDataManagerProvider;
  private Provider<PermissionChecker> permissionCheckerProvider;
  private Provider<PhenotypeHelper> phenotypeHelperProvider;
  private Provider<PreOEnableInstantAppsStatusChecker> preOEnableInstantAppsStatusCheckerProvider;
  private Provider<ProbeRunCoordinatorSimpleImpl> probeRunCoordinatorSimpleImplProvider;
  /**
   * Two separate application Context bindings are kept; factories below choose one or the other,
   * so do not merge them without checking each consumer.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Context> provideApplicationContextProvider2;
  private Provider<ManagedChannel> provideChannelProvider;
  private Provider<SafePhenotypeFlag<Long>> provideCleanupTtlMsFlagProvider;
  private Provider<Map<String, ContentProviderWhitelist>> provideContentProviderWhitelistProvider;
  private Provider<SafePhenotypeFlag<List<String>>> provideDownloadDisabledMobileNetworksProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableCrashRedirectionFlagProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideEnableInstantAppsFlagProvider;
  private Provider<Executor> provideForegroundWorkerThreadExecutorProvider;
  private Provider<SafePhenotypeFlag<Long>> provideHygienePeriodMsFlagProvider;
  private Provider<InstantAppsApi> provideInstantAppsApiProvider;
  private Provider<String> provideInstantAppsMendelPackageNameProvider;
  private Provider<KillSwitch> provideKillSwitchProvider;
  private Provider<SharedPreferences> provideLaunchPreferencesProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideMaxSecurityPatchAgeInDaysProvider;
  private Provider<SharedPreferences> provideOptInProvider;
  private Provider<PackageManager> providePackageManagerProvider;
  private Provider<PhenotypeApi> providePhenotypeApiProvider;
  private Provider<ProbeRunCoordinator> provideProbeRunCoordinatorProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideReportEnabledStateProvider;
  private Provider<SafePhenotypeFlagFactory> provideSafePhenotypeFlagFactoryProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideShowLoadingUnderOptInFlagProvider;
  private Provider<SkeletonLoadingConfig> provideSkeletonLoadingConfigProvider;
  private Provider<StartExperimentUpdateServiceTask> provideStartExperimentUpdateServiceTaskProvider;
  private Provider<TaskListClient> provideTaskListClientProvider;
  private Provider<SafePhenotypeFlag<byte[]>> provideTaskListFlagProvider;
  private Provider<SafePhenotypeFlag<String>> provideTrustedPackagesFlagProvider;
  private Provider<UrlConnectionFactory> provideUrlConnectionFactoryProvider;
  private Provider<WhApiClient> provideWhApiClientProvider;
  private Provider<WhApiServiceGrpc.WhApiServiceBlockingStub>
      provideWhApiServiceBlockingStubProvider;
  private Provider<AidlScraper> providesAidlScraperProvider;
  private Provider<ProcessRecordManager> providesProcessRecordManagerProvider;
  private Provider<SafePhenotypeFlag<Integer>> providesSettingsReminderViewsFlagProvider;
  private Provider<SmokeTestRunner> providesSmokeTestRunnerProvider;
  private Provider<ReflectionUtils> reflectionUtilsProvider;
  private Provider renderScriptBlurWrapperProvider;
  private Provider<SandboxEnforcer> sandboxEnforcerProvider;
  private Provider<SpeedBumpSignalManager> speedBumpSignalManagerProvider;
  private Provider<SpeedbumpWithEmbeddedOptInController>
      speedbumpWithEmbeddedOptInControllerProvider;
  private SupervisorAppModule supervisorAppModule;
  private Provider<TaskListClientSimpleImpl> taskListClientSimpleImplProvider;
  private Provider whApiClientImplProvider;

  /**
   * Must run after the fields it reads are assigned, such as
   * provideSafePhenotypeFlagFactoryProvider, clockProvider, baseLoggingContextProvider,
   * debugPreferencesProvider and gmsApiHelperProvider. Each create() copies the provider reference
   * it is given. A field still null at that point stays null inside the factory and fails only
   * later, when get() is called. The same rule applies within this method: every assignment must
   * come after the fields it passes in.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {

    // Flag bindings are wrapped in DoubleCheck, so each flag object is built once from the shared
    // SafePhenotypeFlagFactory.
    this.provideDownloadDisabledMobileNetworksProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideDownloadDisabledMobileNetworksFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Unscoped, so each get() builds a new NetworkCriteria. It must stay below the assignment it
    // captures.
    this.networkCriteriaProvider =
        NetworkCriteria_Factory.create(provideApplicationContextProvider, provideDownloadDisabledMobileNetworksProvider);

    // Captures networkCriteriaProvider, so it must follow that assignment. A new checker is built
    // each time one is requested.
    this.preOEnableInstantAppsStatusCheckerProvider =
        PreOEnableInstantAppsStatusChecker_Factory.create(clockProvider, provideEnableInstantAppsFlagProvider, provideMaxSecurityPatchAgeInDaysProvider, baseLoggingContextProvider, networkCriteriaProvider);

    // KillSwitchImpl itself is unscoped: direct requests for it get a fresh instance each time.
    this.killSwitchImplProvider =
        KillSwitchImpl_Factory.create(provideApplicationContextProvider2, baseLoggingContextProvider, providePackageManagerProvider, preOEnableInstantAppsStatusCheckerProvider);

    // The KillSwitch binding is memoized, so callers asking for KillSwitch share one instance
    // unless first calls race. Do not move this above the KillSwitchImpl assignment it captures.
    this.provideKillSwitchProvider =
        SingleCheck.provider(SupervisorAppModule_ProvideKillSwitchFactory.create(builder.supervisorAppModule, killSwitchImplProvider));

    this.provideEnableCrashRedirectionFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideEnableCrashRedirectionFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Depends on debugPreferencesProvider from an earlier initializer and on the crash redirection
    // flag assigned just above.
    this.crashRedirectionProvider =
        SingleCheck.provider(CrashRedirection_Factory.create(debugPreferencesProvider, provideEnableCrashRedirectionFlagProvider));

    this.provideTrustedPackagesFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideTrustedPackagesFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    this.speedBumpSignalManagerProvider =
        SingleCheck.provider(SpeedBumpSignalManager_Factory.create(provideTrustedPackagesFlagProvider, provideApplicationContextProvider2, provideForegroundWorkerThreadExecutorProvider));

    this.provideShowLoadingUnderOptInFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideShowLoadingUnderOptInFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Unscoped: every request builds a new controller over the shared opt-in preferences.
    this.speedbumpWithEmbeddedOptInControllerProvider =
        SpeedbumpWithEmbeddedOptInController_Factory.create(gmsApiHelperProvider, baseLoggingContextProvider, provideOptInProvider);

    this.provideLaunchPreferencesProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideLaunchPreferencesFactory.create(builder.supervisorAppModule));

    this.providesSettingsReminderViewsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvidesSettingsReminderViewsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Unlike the other flag bindings this one is not wrapped, so every get() calls the module
    // method again.
    this.provideSkeletonLoadingConfigProvider =
        PhenotypeFlagModule_ProvideSkeletonLoadingConfigFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider);

    this.renderScriptBlurWrapperProvider =
        SingleCheck.provider(PreviewImageView_RenderScriptBlurWrapper_Factory.create(provideApplicationContextProvider2));

    // A new FlagCommitter is built per request. Because the updater below is DoubleCheck, only one
    // is built through it.
    this.flagCommitterProvider =
        InstantAppFlagUpdater_FlagCommitter_Factory.create(provideApplicationContextProvider, provideInstantAppsMendelPackageNameProvider);

    this.instantAppFlagUpdaterProvider =
        DoubleCheck.provider(InstantAppFlagUpdater_Factory.create(provideApplicationContextProvider, flagCommitterProvider, experimentManagerProvider, baseLoggingContextProvider));

    this.providePhenotypeApiProvider =
        DoubleCheck.provider(CommonModule_ProvidePhenotypeApiFactory.create(builder.commonModule));

    // Needs both providePhenotypeApiProvider and instantAppFlagUpdaterProvider assigned first.
    this.phenotypeHelperProvider =
        DoubleCheck.provider(PhenotypeHelper_Factory.create(provideApplicationContextProvider2, baseLoggingContextProvider, providePhenotypeApiProvider, getUserContextProvider, instantAppFlagUpdaterProvider, provideInstantAppsMendelPackageNameProvider));

    this.loggingServiceDelegateProvider =
        DoubleCheck.provider(LoggingServiceDelegate_Factory.create(baseLoggingContextProvider));

    this.provideUrlConnectionFactoryProvider =
        DoubleCheck.provider(CommonModule_ProvideUrlConnectionFactoryFactory.create(builder.commonModule));

    this.provideHygienePeriodMsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideHygienePeriodMsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // The ManagedChannel is held once per component, so the stub built from it shares a single
    // channel.
    this.provideChannelProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideChannelFactory.create(builder.whApiClientModule));

    // Order matters: the stub captures the channel provider, and the client below captures the
    // stub.
    this.provideWhApiServiceBlockingStubProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideWhApiServiceBlockingStubFactory.create(builder.whApiClientModule, provideChannelProvider));

    this.androidIdProvider =
        SingleCheck.provider(AndroidIdProvider_Factory.create(provideApplicationContextProvider));

    // Unscoped, but only reached through the DoubleCheck binding on the next statement. That
    // yields one WhApiClient per component.
    this.whApiClientImplProvider =
        WhApiClientImpl_Factory.create(provideApplicationContextProvider2, provideWhApiServiceBlockingStubProvider, provideForegroundWorkerThreadExecutorProvider, androidIdProvider);

    this.provideWhApiClientProvider =
        DoubleCheck.provider(WhApiClientModule_ProvideWhApiClientFactory.create(builder.whApiClientModule, whApiClientImplProvider));

    this.provideReportEnabledStateProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideReportEnabledStateFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    this.provideCleanupTtlMsFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideCleanupTtlMsFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    this.provideTaskListFlagProvider =
        DoubleCheck.provider(PhenotypeFlagModule_ProvideTaskListFlagFactory.create(builder.phenotypeFlagModule, provideSafePhenotypeFlagFactoryProvider));

    // Same pattern as the WhApi client: an unscoped implementation factory, wrapped once by the
    // module binding that follows.
    this.taskListClientSimpleImplProvider =
        TaskListClientSimpleImpl_Factory.create(provideTaskListFlagProvider, baseLoggingContextProvider);

    this.provideTaskListClientProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideTaskListClientFactory.create(builder.supervisorAppModule, taskListClientSimpleImplProvider));

    this.providesAidlScraperProvider =
        DoubleCheck.provider(ProbesModule_ProvidesAidlScraperFactory.create(builder.probesModule));

    this.providesSmokeTestRunnerProvider =
        DoubleCheck.provider(ProbesModule_ProvidesSmokeTestRunnerFactory.create(builder.probesModule));

    // Captures the task list client, AIDL scraper and smoke test runner providers, so those three
    // assignments must come first.
    this.probeRunCoordinatorSimpleImplProvider =
        ProbeRunCoordinatorSimpleImpl_Factory.create(provideApplicationContextProvider, provideTaskListClientProvider, providesAidlScraperProvider, providesSmokeTestRunnerProvider);

    this.provideProbeRunCoordinatorProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideProbeRunCoordinatorFactory.create(builder.supervisorAppModule, probeRunCoordinatorSimpleImplProvider));

    // The module reference is kept in a field so it can be used after the builder is gone.
    this.supervisorAppModule = builder.supervisorAppModule;

    this.provideStartExperimentUpdateServiceTaskProvider =
        DoubleCheck.provider(SupervisorAppModule_ProvideStartExperimentUpdateServiceTaskFactory.create(builder.supervisorAppModule));
  }

  @Override
  public Context applicationContext() {
    // This goes straight to the module on every call instead of through a cached provider. A null
    // return throws NullPointerException with this message rather than handing null to the caller.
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
    // A new ComponentAccessChecker is built on every call and never cached. Each call fetches its
    // three dependencies again from their providers.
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

  /**
   * Members-injection entry points. Each overload forwards the given object to the private helper
   * for its type.
   */
  @Override
  public void inject(AppInstallListener appInstallListener) {
    injectAppInstallListener(appInstallListener);
  }

  @Override
  public void inject(UrlHandler urlHandler) {
    injectUrlHandler(urlHandler);
  }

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
}
