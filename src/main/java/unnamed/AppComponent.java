/*
 * Declares the shape of the process-wide component that the entry points and injectors read. Each
 * binding is held as a raw javax.inject Provider field, which the code reads and then casts the
 * result of get(). Abstract accessors cover the objects that callers take directly rather than
 * through a provider. getComponentSource wraps the component in a child scope. Subclasses add the
 * providers and accessors of particular screens. Because the component is also a
 * HygieneJobDependencies, the same object can be registered for hygiene jobs without a wrapper.
 * Every field is public and non-final, so a field that the building code has not assigned yet
 * reads as null.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.File;

import javax.inject.Provider;

/**
 * The supervisor's one component (DaggerSupervisorAppComponent, built by SupervisorState) as the
 * entry points and injectors read it: its bindings as public providers, and the accessors they call.
 * The component assigns the providers when it is built.
 */
public abstract class AppComponent implements HygieneJobDependencies {
  /**
   * The providers are raw, so get() returns Object and each caller has to cast to the type it
   * expects. A wrong cast fails only when get() runs, not when the code is compiled.
   */
  public Provider accountManagerProvider;
  public Provider accountPrefsProvider;
  public Provider activityLauncherProvider;
  public Provider allowedPackagesFlagProvider;
  public Provider alternateLoaderFlagProvider;
  public Provider apiClientProvider;
  public Provider apkFileCacheManagerProvider;
  public Provider appInfoSourceProvider;
  public Provider appLauncherProvider;
  public Provider appRemoverProvider;
  public Provider appThreadHolderProvider;
  public Provider approvalFlagProvider;
  public Provider archiveCacheProvider;
  public Provider archiveDirFlagProvider;
  public Provider archiveDirPathProvider;
  public Provider archiveLoggerProvider;
  public Provider atomLoaderProvider;
  public Provider broadcastRegistryProvider;
  public Provider bypassCallersFlagProvider;
  public Provider bypassEnabledFlagProvider;
  public Provider bypassPackagesFlagProvider;
  public Provider bypassTimeoutFlagProvider;
  public Provider cacheSyncFlagProvider;
  public Provider callerLengthFlagProvider;
  public Provider callerPrefsProvider;
  public Provider cleartextPolicyFlagProvider;
  public Provider clientInfoProvider;
  public Provider clockProvider;
  /**
   * Held as the module itself, not as a provider, so callers reach the module's own methods
   * directly.
   */
  public ContextModule contextModule;
  public Provider contextProvider;
  public Provider crashRedirectStateProvider;
  public Provider debugPreferencesProvider;
  public Provider deferLoadFlagProvider;
  public Provider deferredTaskProvider;
  public Provider downloadFlagsProvider;
  public Provider downloadManagerProvider;
  public Provider downloadRetryFlagsProvider;
  public Provider downloadSettingsSourceProvider;
  public Provider downloadedSplitStoreProvider;
  public Provider dumpProvider;
  public Provider errorLoggerProvider;
  public Provider eventSinkProvider;
  public Provider executorProvider;
  public Provider featureEnabledProvider;
  public Provider flagHolderProvider;
  public Provider gmsApiHelperProvider;
  public Provider iconFlagProvider;
  public Provider immediateShowFlagProvider;
  public Provider installerProvider;
  public Provider instantAppsApiProvider;
  public Provider instantAppsClientProvider;
  public Provider instrumentationHelperProvider;
  public Provider intentFactoryFlagProvider;
  public Provider lastAccountStoreProvider;
  public Provider launchMonitorProvider;
  public Provider launchPolicyProvider;
  public Provider launchPrefsProvider;
  public Provider launchStateProvider;
  public Provider launchTimeoutFlagProvider;
  public Provider loggerProvider;
  public Provider loggingExecutorProvider;
  public Provider loggingIntentFactoryProvider;
  public Provider nativeLibraryStreamWrapperProvider;
  public Provider navigatorProvider;
  public Provider optInControllerFactoryProvider;
  public Provider optInManagerProvider;
  public Provider optInPolicyProvider;
  public Provider optInStateProvider;
  public Provider packageDataManagerProvider;
  public Provider packageManagerProvider;
  public Provider patchConfigProvider;
  public Provider phenotypeFlagProvider;
  public Provider phenotypeFlagsProvider;
  public Provider phenotypeSettingsProvider;
  public Provider prefetchFlagProvider;
  public Provider prewarmFlagProvider;
  public Provider primaryActivityClassProvider;
  public Provider processRecordManagerProvider;
  public Provider pushHandlerConfigProvider;
  public Provider resultPublisherProvider;
  public Provider resumeHandlerProvider;
  public Provider routeResolverProvider;
  public Provider routingServiceProvider;
  public Provider sandboxEnforcerProvider;
  public Provider secondaryActivityClassProvider;
  public Provider serviceHandlerRegistryProvider;
  public Provider sessionStoreProvider;
  public Provider settingsInitializerProvider;
  public Provider settingsStoreProvider;
  public Provider sharedPhenotypeDumperProvider;
  public Provider splitInstallControllerProvider;
  public Provider splitInstallFlagProvider;
  public Provider splitInstallHelperProvider;
  public Provider splitProviderAllowedAppsProvider;
  public Provider splitProviderEnabledProvider;
  public Provider streamPlanConfigProvider;
  public Provider streamingConfigProvider;
  public Provider streamingFlagProvider;
  public Provider syscallServiceProvider;
  public Provider usagePrefsProvider;
  public Provider useStreamingDownloadFlagProvider;
  public Provider verifierProvider;
  public Provider versionCodeProvider;
  public Provider visitedAppsStoreProvider;
  public Provider warmupProvider;
  public Provider windowTokenEnabledFlagProvider;
  public Provider windowTokenServiceProvider;

  /**
   * Two accessors of the same type, baseLoggingContext and getBaseLoggingContext, are declared
   * side by side. Which object each returns depends on the implementing component.
   */
  public abstract BaseLoggingContext baseLoggingContext();

  public abstract BaseLoggingContext getBaseLoggingContext();

  public abstract LoggingContext getLoggingContext();

  /**
   * AppComponentServices.register calls this once and registers the result under
   * DownloadServiceComponent.
   */
  public abstract DownloadServiceComponent downloadServiceComponent();

  public abstract IconDownloader iconDownloader();

  /**
   * Declared with IconDownloader as its return type, the same as iconDownloader(), despite its
   * name.
   */
  public abstract IconDownloader appInfoHelper();

  public abstract File dataStoreFile();

  /**
   * The scheduler for hygiene jobs, declared next to the HygieneJobDependencies interface that
   * this class implements.
   */
  public abstract HygieneScheduler getHygieneScheduler();

  /** A child scope over this component, for callers that read it through a ComponentSource. */
  public final ScopedComponent getComponentSource() {
    // A new ScopedComponent is made on every call and nothing is cached, so two calls never return
    // the same instance.
    return new ScopedComponent(this);
  }
}
