package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.DevManagerStatus;
import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;
import com.google.android.instantapps.common.loading.ui.OptInActions;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext_Factory;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.EventLoggerManager;
import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule;
import com.google.android.instantapps.common.logging.odyssey.LoggingModule_ProvideIsDevmanInstalledFactory;
import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagComponent;
import com.google.android.instantapps.common.phenotype.PhenotypeHelper;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.debug.DebugComponent;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugOverlay;
import com.google.android.instantapps.supervisor.hygiene.GcmNetworkManagerProvider;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper_Factory;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper_MembersInjector;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneComponent;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.OptInChimeraActivity_MembersInjector;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SetupDialogActivity_MembersInjector;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogComponent;
import com.google.android.instantapps.supervisor.ui.settings.AppInfoFragment;
import com.google.android.instantapps.supervisor.ui.settings.AppInfoFragment_MembersInjector;
import com.google.android.instantapps.supervisor.ui.settings.AppPermissionsFragment;
import com.google.android.instantapps.supervisor.ui.settings.MainSettingsFragment;
import com.google.android.instantapps.supervisor.ui.settings.MainSettingsFragment_MembersInjector;
import com.google.android.instantapps.supervisor.ui.settings.SettingsComponent;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;
import dagger.internal.DoubleCheck;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Wires the supervisor's services, receivers, activities and fragments from the provider fields
 * below. Every injection method reads these fields, so each one must be assigned before any inject
 * call is made. The logging context is rebuilt in full at each injection site, so any change to
 * its inputs must be made at every site.
 */
public final class DaggerSupervisorAppComponent implements SupervisorAppComponent {
  private Provider<AppRemover> appRemoverProvider;
  private Provider<Clock> clockProvider;
  private Provider<CrashLogger> crashLoggerProvider;
  private Provider<DebugHooks> debugHooksProvider;
  private Provider<DebugOverlay> debugOverlayProvider;
  private Provider<DevManagerStatus> devManagerStatusProvider;
  /**
   * This field is a raw Provider, so its get() result is passed on without a compile-time type
   * check.
   */
  private Provider eventIdGeneratorProvider;
  private Provider<EventLoggerManager> eventLoggerManagerProvider;
  private Provider<UserContext> getUserContextProvider;
  /**
   * Passed as the receiver of proxyProvideIsDevmanInstalled at every logging-context site, so it
   * must be set before any of them run.
   */
  private LoggingModule loggingModule;
  private Provider<LoggingServiceDelegate> loggingServiceDelegateProvider;
  private Provider<PhenotypeHelper> phenotypeHelperProvider;
  private Provider<ProcessRecordManagerImpl> processRecordManagerImplProvider;
  private Provider<Context> provideApplicationContextProvider2;
  private Provider<Executor> provideForegroundWorkerThreadExecutorProvider;
  private Provider<InstantAppsApi> provideInstantAppsApiProvider;
  private Provider<LogFlushScheduler> provideLogFlushSchedulerProvider;
  private Provider<SafePhenotypeFlag<Boolean>> provideOdysseyFlushOnUploadFlagProvider;
  private Provider<Class<?>> provideOptInChimeraActivityClassProvider;
  private Provider<SharedPreferences> provideOptInCountFileProvider;
  private Provider<OptInPolicy> provideOptInPolicyProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxFlagProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxNegativeTextFlagProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideOverrideOptInUxPositiveTextFlagProvider;
  private Provider<Integer> providePhoneskyVersionCodeProvider;
  private Provider<SettingsRouter> provideSettingsUtilsProvider;
  private Provider<Class<?>> provideSetupDialogActivityClassProvider;
  private Provider<StartExperimentUpdateServiceTask> provideStartExperimentUpdateServiceTaskProvider;
  private Provider<Integer> provideSupervisorVersionCodeProvider;
  private Provider<UrlConnectionFactory> provideUrlConnectionFactoryProvider;
  private Provider<SafePhenotypeFlag<Integer>> provideUserTypeFlagProvider;

  /**
   * Builders hold no state. Every build() returns a new subcomponent that reads the outer
   * component's provider fields directly.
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
    // DoubleCheck.lazy delays the first get() on the provider until the service first asks for the
    // manager. It then returns that same value on every later call. A new Lazy is made for each
    // injected service.
    NotificationCleanupService_MembersInjector.injectProcessRecordManager(
        instance, DoubleCheck.lazy(processRecordManagerImplProvider));
    return instance;
  }

  private HygieneSchedulingHelper injectHygieneSchedulingHelper(HygieneSchedulingHelper instance) {
    // The helper was already given a GcmNetworkManagerProvider when it was built. Member injection
    // runs after construction, so it sets this member on the finished helper.
    HygieneSchedulingHelper_MembersInjector.injectNetworkManagerProvider(
        instance, new GcmNetworkManagerProvider());
    return instance;
  }

  private ExperimentUpdateService injectExperimentUpdateService(ExperimentUpdateService instance) {
    // The hygiene helper is built here on every injection, together with its own logging context.
    // It is not shared with BootReceiver or PackageReplacedReceiver, and each of them gets its own
    // helper and network manager provider.
    ExperimentUpdateService_MembersInjector.injectHygieneHelper(
        instance,
        injectHygieneSchedulingHelper(
            HygieneSchedulingHelper_Factory.newHygieneSchedulingHelper(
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
                    provideLogFlushSchedulerProvider.get()),
                new GcmNetworkManagerProvider())));
    // The phenotype helper is set after the hygiene helper. Both are set before the instance is
    // returned to the caller.
    ExperimentUpdateService_MembersInjector.injectPhenotypeHelper(
        instance, phenotypeHelperProvider.get());
    return instance;
  }

  private PackageReplacedReceiver injectPackageReplacedReceiver(PackageReplacedReceiver instance) {
    // Each call to newBaseLoggingContext builds a separate context, so this receiver ends up with
    // two: this one, and another held inside its hygiene helper. The arguments are positional and
    // must stay in the factory's parameter order; several share a type, so a swap could still
    // compile.
    PackageReplacedReceiver_MembersInjector.injectBaseLoggingContext(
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
    // The helper's logging context repeats the same argument list as the one above. A change to
    // either list should be made to both, or the two contexts will be configured differently.
    PackageReplacedReceiver_MembersInjector.injectHygieneHelper(
        instance,
        injectHygieneSchedulingHelper(
            HygieneSchedulingHelper_Factory.newHygieneSchedulingHelper(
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
                    provideLogFlushSchedulerProvider.get()),
                new GcmNetworkManagerProvider())));
    return instance;
  }

  private BootReceiver injectBootReceiver(BootReceiver instance) {
    // The boot path builds its hygiene helper the same way as ExperimentUpdateService and
    // PackageReplacedReceiver. Keep these three in step.
    BootReceiver_MembersInjector.injectHygieneHelper(
        instance,
        injectHygieneSchedulingHelper(
            HygieneSchedulingHelper_Factory.newHygieneSchedulingHelper(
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
                    provideLogFlushSchedulerProvider.get()),
                new GcmNetworkManagerProvider())));
    return instance;
  }

  private InstantAppsLoggingService injectInstantAppsLoggingService(
      InstantAppsLoggingService instance) {
    // The delegate comes from a provider field, unlike the shared-preferences service below, which
    // always gets a new delegate.
    InstantAppsLoggingService_MembersInjector.injectDelegate(
        instance, loggingServiceDelegateProvider.get());
    return instance;
  }

  private InstantAppsSharedPreferencesService injectInstantAppsSharedPreferencesService(
      InstantAppsSharedPreferencesService instance) {
    // Each service instance gets its own SharedPreferencesServiceDelegate. Instances never share
    // one through this method.
    InstantAppsSharedPreferencesService_MembersInjector.injectDelegate(
        instance, new SharedPreferencesServiceDelegate());
    return instance;
  }

  /**
   * Ignores its builder. All of its dependencies come from the enclosing component.
   */
  private final class SingleDialogComponentImpl implements SingleDialogComponent {
    private SingleDialogComponentImpl(SingleDialogComponentBuilder builder) {}

    @Override
    public void inject(SetupDialogActivity activity) {
      injectSetupDialogActivity(activity);
    }

    /**
     * The opt-in policy is set before the logging context. Both come from the outer component's
     * providers, so this subcomponent depends on the outer one's providers being assigned.
     */
    private SetupDialogActivity injectSetupDialogActivity(SetupDialogActivity instance) {
      SetupDialogActivity_MembersInjector.injectOptInPolicy(
          instance, provideOptInPolicyProvider.get());
      SetupDialogActivity_MembersInjector.injectBaseLoggingContext(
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

  private final class GcoreCloneComponentImpl implements GcoreCloneComponent {
    private GcoreCloneComponentImpl(GcoreCloneComponentBuilder builder) {}

    @Override
    public void inject(OptInChimeraActivity activity) {
      injectOptInChimeraActivity(activity);
    }

    /**
     * This has the same wiring as the single-dialog setup activity. Only the activity type and its
     * members injector differ.
     */
    private OptInChimeraActivity injectOptInChimeraActivity(OptInChimeraActivity instance) {
      OptInChimeraActivity_MembersInjector.injectOptInPolicy(
          instance, provideOptInPolicyProvider.get());
      OptInChimeraActivity_MembersInjector.injectBaseLoggingContext(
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

  /**
   * Exposes a few values straight from the outer providers and injects the settings fragments.
   * Each inject call fetches fresh values from those providers.
   */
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
     * Does nothing: this component sets no fields on AppPermissionsFragment.
     */
    @Override
    public void inject(AppPermissionsFragment fragment) {}

    /**
     * Returns whatever the outer provider gives on each call. Whether that value is shared or new
     * depends on how the provider was built.
     */
    @Override
    public InstantAppsApi instantAppsApi() {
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

    /**
     * Both members come from outer providers. The order does not matter, because neither call
     * reads the other's value.
     */
    private AppInfoFragment injectAppInfoFragment(AppInfoFragment instance) {
      AppInfoFragment_MembersInjector.injectUrlConnectionFactory(
          instance, provideUrlConnectionFactoryProvider.get());
      AppInfoFragment_MembersInjector.injectAppRemover(instance, appRemoverProvider.get());
      return instance;
    }

    /**
     * The members are set one after another on the same instance. Any member the fragment uses
     * while another is being injected must be set earlier in this list.
     */
    private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
      MainSettingsFragment_MembersInjector.injectAppRemover(instance, appRemoverProvider.get());
      // A new OptInLauncher and OptInActions are built for each fragment injection. The three
      // override flags and both activity classes are read when this line runs, not later when the
      // launcher is used.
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
      // The user context is read when injection happens, not later when the fragment uses it.
      MainSettingsFragment_MembersInjector.injectUserContext(instance, getUserContextProvider.get());
      MainSettingsFragment_MembersInjector.injectStartExperimentUpdateServiceTask(
          instance, provideStartExperimentUpdateServiceTaskProvider.get());
      return instance;
    }
  }

  /**
   * Declares no members, so building it only ties it to the outer component.
   */
  private final class PhenotypeFlagComponentImpl implements PhenotypeFlagComponent {
    private PhenotypeFlagComponentImpl(PhenotypeFlagComponentBuilder builder) {}
  }

  /**
   * Declares no members, the same as the phenotype flag subcomponent.
   */
  private final class DebugComponentImpl implements DebugComponent {
    private DebugComponentImpl(DebugComponentBuilder builder) {}
  }
}
