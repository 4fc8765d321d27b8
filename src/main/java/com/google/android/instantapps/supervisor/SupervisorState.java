/*
 * Holds the process-wide SupervisorAppComponent and builds it at most once, under the
 * SupervisorState.class lock, the first time either static method runs. Building uses the
 * application context to create the modules. The component is then spread to other holders: each
 * subcomponent is built and stored in SubComponentMap under its class, and the component is
 * registered with AppComponentServices and SupervisorComponentHolder. LoadingState also gets an
 * injector that forwards to it. Later calls return the same object and ignore their Context
 * argument.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.common.gms.CommonModule;
import com.google.android.instantapps.common.init.ProcessInitializerComponent;
import com.google.android.instantapps.common.loading.LoadingState;
import com.google.android.instantapps.common.loading.ui.LoadingFullscreenFragment;
import com.google.android.instantapps.common.loading.ui.PreviewImageView;
import com.google.android.instantapps.common.phenotype.PhenotypeFlagComponent;
import com.google.android.instantapps.common.usercontext.UserContextModule;
import com.google.android.instantapps.supervisor.common.SubComponentMap;
import com.google.android.instantapps.supervisor.config.ConfigModule;
import com.google.android.instantapps.supervisor.crash.CrashComponent;
import com.google.android.instantapps.supervisor.debug.DebugComponent;
import com.google.android.instantapps.supervisor.debug.DebugModule;
import com.google.android.instantapps.supervisor.hygiene.HygieneComponent;
import com.google.android.instantapps.supervisor.logging.SupervisorLoggingComponent;
import com.google.android.instantapps.supervisor.permissions.PermissionsComponent;
import com.google.android.instantapps.supervisor.probe.ProbesComponent;
import com.google.android.instantapps.supervisor.shadow.ShadowModule;
import com.google.android.instantapps.supervisor.storagetransfer.StorageServiceComponent;
import com.google.android.instantapps.supervisor.ui.optin.gcoreclone.GcoreCloneComponent;
import com.google.android.instantapps.supervisor.ui.optin.singledialog.SingleDialogComponent;
import com.google.android.instantapps.supervisor.ui.settings.SettingsComponent;

import unnamed.AppComponent;
import unnamed.AppComponentServices;
import unnamed.AppSupervisorComponent;
import unnamed.SupervisorComponentHolder;

/**
 * A class that maintains the state of the Supervisor process by maintaining references to key
 * classes.
 */
public class SupervisorState {
  /** Holds the app's dependencies as defined by its modules. */
  private static SupervisorAppComponent supervisorAppComponent;

  /**
   * Only static members exist, so the constructor is private and the class is never instantiated.
   */
  private SupervisorState() {}

  /**
   * Delegates to initializeSupervisorAppComponent, so the first call also builds the component.
   * Both methods lock SupervisorState.class, and because Java monitors are reentrant, the nested
   * call does not block.
   */
  public static synchronized SupervisorAppComponent getSupervisorAppComponent(Context context) {
    initializeSupervisorAppComponent(context);
    return supervisorAppComponent;
  }

  public static synchronized void initializeSupervisorAppComponent(Context context) {
    // Checking for null while holding the class lock makes initialization happen once; a
    // concurrent first caller waits and then finds the component already built.
    if (supervisorAppComponent == null) {
      // The application context is used so the static, process-lifetime component keeps that
      // context rather than whatever shorter-lived context the caller passed.
      Context applicationContext = context.getApplicationContext();
      supervisorAppComponent =
          DaggerSupervisorAppComponent.builder()
              .supervisorAppModule(new SupervisorAppModule(applicationContext))
              .userContextModule(new UserContextModule())
              .debugModule(new DebugModule())
              .commonModule(new CommonModule(applicationContext))
              .configModule(new ConfigModule(applicationContext))
              .build();

      // The field must be assigned before this call, because setSubComponents reads it for every
      // subcomponent and would throw NullPointerException otherwise.
      setSubComponents();
      // The casts require the built component to also implement AppComponent and
      // AppSupervisorComponent.
      AppComponentServices.register((AppComponent) supervisorAppComponent);
      SupervisorComponentHolder.setComponent((AppSupervisorComponent) supervisorAppComponent);
      LoadingState.setInstallerInjector(
          new LoadingState.InstallerInjector() {
            @Override
            public void inject(LoadingFullscreenFragment fragment) {
              // This injector runs later, outside initialization, so it takes the same class lock
              // as the static methods before reading the static field.
              synchronized (SupervisorState.class) {
                supervisorAppComponent.inject(fragment);
              }
            }

            @Override
            public void inject(PreviewImageView previewImageView) {
              synchronized (SupervisorState.class) {
                supervisorAppComponent.inject(previewImageView);
              }
            }
          });
    }
  }

  /**
   * Builds each of the thirteen subcomponents once, from the component's matching builder method,
   * and stores it in SubComponentMap keyed by that subcomponent's class. It is private and called
   * only during initialization, after the field is set and while the class lock is already held.
   */
  private static synchronized void setSubComponents() {
    SubComponentMap.setComponent(PermissionsComponent.class,
        supervisorAppComponent.permissionsComponent().build());
    SubComponentMap.setComponent(CrashComponent.class,
        supervisorAppComponent.crashComponent().build());
    SubComponentMap.setComponent(ProcessInitializerComponent.class,
        supervisorAppComponent.processInitializerComponent().build());
    SubComponentMap.setComponent(ShadowModule.ShadowComponent.class,
        supervisorAppComponent.shadowComponent().build());
    SubComponentMap.setComponent(ProbesComponent.class,
        supervisorAppComponent.probesComponent().build());
    SubComponentMap.setComponent(HygieneComponent.class,
        supervisorAppComponent.hygieneComponent().build());
    SubComponentMap.setComponent(SupervisorLoggingComponent.class,
        supervisorAppComponent.supervisorLoggingComponent().build());
    SubComponentMap.setComponent(StorageServiceComponent.class,
        supervisorAppComponent.storageServiceComponent().build());
    SubComponentMap.setComponent(DebugComponent.class,
        supervisorAppComponent.debugComponent().build());
    SubComponentMap.setComponent(PhenotypeFlagComponent.class,
        supervisorAppComponent.phenotypeFlagComponent().build());
    SubComponentMap.setComponent(SettingsComponent.class,
        supervisorAppComponent.settingsComponent().build());
    SubComponentMap.setComponent(GcoreCloneComponent.class,
        supervisorAppComponent.gcoreCloneComponent().build());
    SubComponentMap.setComponent(SingleDialogComponent.class,
        supervisorAppComponent.singleDialogComponent().build());
  }
}
