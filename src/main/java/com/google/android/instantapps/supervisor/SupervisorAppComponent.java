/*
 * Declares the supervisor's application-level Dagger component contract. It inherits
 * IsoSupervisorComponent and adds two kinds of entry points. Builder accessors return a builder
 * for a feature subcomponent; the caller configures and builds it to get a child graph that can
 * draw on this component's bindings. Inject methods fill the @Inject members of an object that
 * something other than Dagger already created, such as services, receivers, an activity, a
 * fragment and a view. Those objects must be passed to inject before any injected field is read.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.init.ProcessInitializerComponent;
import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment;
import com.google.android.instantapps.common.loading.ui.PreviewImageView;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagComponent;
import com.google.android.instantapps.supervisor.crash.CrashComponent;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.debug.DebugComponent;
import com.google.android.instantapps.supervisor.hygiene.HygieneComponent;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingComponent;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;
import com.google.android.instantapps.supervisor.probe.ProbesComponent;
import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.storagetransfer.StorageServiceComponent;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneComponent;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogComponent;
import com.google.android.instantapps.supervisor.ui.settings.SettingsComponent;

/**
 * The Supervisor Dagger component. It exposes the subcomponent builders and injection targets of
 * the supervisor app.
 */
public interface SupervisorAppComponent extends IsoSupervisorComponent {

  /**
   * Each Builder method below yields a fresh builder for one feature area; building it is what
   * creates the child graph, so calling the accessor alone instantiates nothing.
   */
  HygieneComponent.Builder hygieneComponent();

  CrashComponent.Builder crashComponent();

  SupervisorLoggingComponent.Builder supervisorLoggingComponent();

  ProcessInitializerComponent.Builder processInitializerComponent();

  StorageServiceComponent.Builder storageServiceComponent();

  PhenotypeFlagComponent.Builder phenotypeFlagComponent();

  ShadowModule.ShadowComponent.Builder shadowComponent();

  GcoreCloneComponent.Builder gcoreCloneComponent();

  SingleDialogComponent.Builder singleDialogComponent();

  SettingsComponent.Builder settingsComponent();

  ProbesComponent.Builder probesComponent();

  PermissionsComponent.Builder permissionsComponent();

  DebugComponent.Builder debugComponent();

  /**
   * Members-injection methods start here: the platform constructs these classes itself, so their
   * fields stay null until the matching inject call runs.
   */
  void inject(DebugService service);

  void inject(UrlHandler urlHandler);

  /**
   * The fragment and view come from the shared loading UI package but are injected through this
   * component.
   */
  void inject(LoadingFullscreenFragment loadingFullscreenFragment);

  void inject(PreviewImageView previewImageView);

  void inject(ExperimentUpdateService service);

  void inject(InstantAppsLoggingService instantAppsLoggingService);

  /**
   * SupervisorAppModule also creates AppInstallListener with a plain new call, so its injected
   * members are filled only through this method.
   */
  void inject(AppInstallListener appInstallListener);

  /**
   * Receivers are recreated by the system for each broadcast, so each instance needs its own
   * inject call.
   */
  void inject(BootReceiver bootReceiver);

  void inject(PackageReplacedReceiver packageReplacedReceiver);

  void inject(InstantAppsSharedPreferencesService preferencesService);

  void inject(NotificationCleanupService notificationCleanupService);

  void inject(SendToBrowserActivity sendToBrowserActivity);
}
