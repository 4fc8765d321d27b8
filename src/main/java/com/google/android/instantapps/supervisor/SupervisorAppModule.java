/*
 * Supplies the supervisor component's bindings. Most methods just return an injected
 * implementation under its interface type. The others build platform or GMS objects, either from
 * the Context stored at construction or from a Context argument the graph supplies. Several
 * methods share a return type, SharedPreferences four times and RunningProcessesListener four
 * times, and differ only in which preferences file or listener they build. Nothing here caches
 * results: every call creates or opens its object again.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.provider.Settings;
import android.util.ArrayMap;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.Counters;
import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.InstantAppsClient;
import com.google.android.gsf.Gservices;
import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.loading.OptInPolicyImpl;
import com.google.android.instantapps.common.loading.ui.LoadingFragmentFactory;
import com.google.android.instantapps.supervisor.apptask.AppTaskRecentTaskRemover;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.GmsWhitelistedDirsProvider;
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.android.instantapps.supervisor.dagger.IsoSupervisorComponent;
import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygiene;
import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import com.google.android.instantapps.supervisor.ipc.transformer.SupervisorAppThreadProvider;
import com.google.android.instantapps.supervisor.ipc.whitelists.AccountProviderWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.GServicesProviderWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.GoogleSettingsProviderWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.MotorolaSettingsProviderWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.SamsungKnoxProviderWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.SettingsProviderWhitelist;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl;
import com.google.android.instantapps.supervisor.probe.TaskListClient;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl;
import com.google.android.instantapps.supervisor.process.ProcessScopedBroadcastManager;
import com.google.android.instantapps.supervisor.process.RunningProcessesListener;
import com.google.android.instantapps.supervisor.process.RunningProcessesListenerFactory;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.receiver.GServicesChangeListener;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.instantapps.supervisor.util.SettingsRouterSupervisorImpl;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.AppThreadHolder;

/**
 * Module that makes GCore and generic classes available in the {@link SupervisorAppComponent}.
 */
public class SupervisorAppModule {
  /**
   * Context given at construction; it is used only by the methods that take no Context argument,
   * while methods with a Context parameter use the graph's Context instead.
   */
  private final Context context;

  public SupervisorAppModule(Context context) {
    this.context = context;
  }

  /**
   * Returns the Context argument, not the stored field, so the Context bound here is whatever the
   * graph passes in.
   */
  Context provideApplicationContext(Context context) {
    return context;
  }

  /**
   * Exposes the controller under the hygiene interface, so a hygiene caller of
   * verifyOptInStateIsConsistent reaches the controller that records and removes the impersonated
   * opt-in account.
   */
  SpeedbumpOptInHygiene provideSpeedbumpOptInHygiene(SpeedbumpWithEmbeddedOptInController controller) {
    return controller;
  }

  KillSwitch provideKillSwitch(KillSwitchImpl killSwitch) {
    return killSwitch;
  }

  /**
   * Each preference method opens a private preferences file by name; this one, "loadedAtoms", and
   * the next three differ only in that name.
   */
  SharedPreferences provideLoadedAtoms() {
    return context.getSharedPreferences("loadedAtoms", Context.MODE_PRIVATE);
  }

  SharedPreferences provideConfirmedApps() {
    return context.getSharedPreferences("confirmedApps", Context.MODE_PRIVATE);
  }

  SharedPreferences provideOptIn() {
    return context.getSharedPreferences("optIn", Context.MODE_PRIVATE);
  }

  SharedPreferences provideLaunchPreferences() {
    return context.getSharedPreferences("instantAppLaunchPreferences", Context.MODE_PRIVATE);
  }

  /**
   * The cast relies on the platform returning a NotificationManager for NOTIFICATION_SERVICE.
   */
  NotificationManager provideNotificationManager() {
    return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  /**
   * Uses the Context argument rather than the stored one to obtain the GMS instant apps client.
   */
  InstantAppsClient provideInstantAppsClient(Context context) {
    return InstantApps.getInstantAppsClient(context);
  }

  LoadingFragmentFactory provideLoadingFragmentFactory() {
    return new LoadingFragmentFactory();
  }

  /**
   * The sample cap is the flag value floored at 2: a flag of 0 or 1 yields 2, and a flag of 50
   * stays 50. The logger and the counters use the same log source name.
   */
  Counters provideCounters() {
    ClearcutLogger logger = new ClearcutLogger(context, "WESTINGHOUSE_COUNTERS", null);
    Counters counters =
        new Counters(
            logger, "WESTINGHOUSE_COUNTERS", Math.max(2, G.maxSamplesPerCounter.get().intValue()));
    // Enabled before the object is returned, so every injected Counters already has auto logging
    // switched on.
    counters.setAutoLogAsync();
    return counters;
  }

  List<File> provideGmsWhitelistedDirs() {
    return GmsWhitelistedDirsProvider.getDirsFromContext(context);
  }

  AndroidIdManager provideAndroidIdManager() {
    return new AndroidIdManager(context);
  }

  /**
   * Keys are content provider authorities. The Settings key comes from Settings.AUTHORITY and the
   * GServices key from the host of Gservices.CONTENT_URI; the rest are literal authority strings.
   * Wrapping the map as unmodifiable stops consumers from adding or removing authorities after
   * provision.
   */
  Map<String, ContentProviderWhitelist> provideContentProviderWhitelist(
      PermissionChecker permissionChecker, AndroidIdManager androidIdManager) {
    Map<String, ContentProviderWhitelist> whitelist = new ArrayMap<>(4);
    whitelist.put("com.google.settings", new GoogleSettingsProviderWhitelist());
    whitelist.put(Settings.AUTHORITY, new SettingsProviderWhitelist(androidIdManager));
    whitelist.put(Gservices.CONTENT_URI.getHost(), new GServicesProviderWhitelist(permissionChecker));
    whitelist.put(
        "com.google.android.gms.auth.accounts", new AccountProviderWhitelist());
    whitelist.put(
        "com.sec.knox.provider2", new SamsungKnoxProviderWhitelist());
    whitelist.put(
        "com.motorola.android.providers.settings", new MotorolaSettingsProviderWhitelist());
    return Collections.unmodifiableMap(whitelist);
  }

  /**
   * Hands the app component fetched from SupervisorState for this context to the reflection
   * factory, together with the IsoSupervisorComponent class and the reflection helper.
   */
  ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>
      reflectionBasedFactory(Context context, ReflectionUtils reflectionUtils) {
    return new ReflectionBasedFactory<>(
        SupervisorState.getSupervisorAppComponent(context),
        IsoSupervisorComponent.class,
        reflectionUtils);
  }

  /**
   * Rebinds the same factory instance under a wildcard type, so consumers that don't name the
   * component types can depend on it.
   */
  ReflectionBasedFactory<?, ?> supervisorComponentReflectionBasedFactory(
      ReflectionBasedFactory<IsoSupervisorComponent, SupervisorAppComponent>
          supervisorAppComponentIsoSupervisorComponentReflectionBasedFactory) {
    return supervisorAppComponentIsoSupervisorComponentReflectionBasedFactory;
  }

  SettingsRouter provideSettingsUtils(SettingsRouterSupervisorImpl settingsUtils) {
    return settingsUtils;
  }

  AppTaskRecentTaskRemover provideAppTaskRecentTaskRemover(AppRemover appRemover) {
    return appRemover;
  }

  /**
   * Method reference: calling the task runs ExperimentUpdateService.startSync at that moment;
   * providing the task starts nothing.
   */
  StartExperimentUpdateServiceTask provideStartExperimentUpdateServiceTask() {
    return ExperimentUpdateService::startSync;
  }

  SupervisorAppThreadProvider providesSupervisorAppThreadProvider() {
    return new SupervisorAppThreadProvider() {
      @Override
      public IBinder getSupervisorAppThread() {
        // Reads AppThreadHolder.appThread on every call rather than capturing it at provision
        // time, so it sees a value stored after this provider was created.
        return AppThreadHolder.appThread;
      }
    };
  }

  OptInPolicy provideOptInPolicy(OptInPolicyImpl optInPolicy) {
    return optInPolicy;
  }

  TaskListClient provideTaskListClient(TaskListClientSimpleImpl taskListClientSimpleImpl) {
    return taskListClientSimpleImpl;
  }

  /**
   * Service-backed listener from the shared factory; the NotificationCleanupService listener below
   * is built the same way.
   */
  RunningProcessesListener providesDebugServiceListener(Context context) {
    return RunningProcessesListenerFactory.createForService(context, DebugService.class);
  }

  /**
   * Wraps a newly created receiver and its own intent filter in ProcessScopedBroadcastManager; the
   * GServices listener below follows the same pattern.
   */
  RunningProcessesListener providesAppInstallBroadcastReceiver(Context context) {
    return new ProcessScopedBroadcastManager(
          context, new AppInstallListener(), AppInstallListener.createIntentFilter());
  }

  RunningProcessesListener providesGServicesChangedListener(Context context) {
    return new ProcessScopedBroadcastManager(
          context, new GServicesChangeListener(), GServicesChangeListener.createIntentFilter());
  }

  RunningProcessesListener providesNotificationCleanupServiceListener(Context context) {
    return RunningProcessesListenerFactory.createForService(context, NotificationCleanupService.class);
  }

  ProbeRunCoordinator provideProbeRunCoordinator(ProbeRunCoordinatorSimpleImpl simpleImpl) {
    return simpleImpl;
  }

  /**
   * A bare directory name; no base path is joined here.
   */
  String provideLogDirectoryName() {
    return "logs";
  }

  /**
   * Maps each enabled native feature name to true. Features outside the set are absent rather than
   * false, for example {a, b} gives {a=true, b=true}, and an empty set gives an empty mutable map.
   */
  Map<String, Object> createFlagsForIsolatedService(Set<String> enabledNativeFeatures) {
    Map<String, Object> supervisorFlags = new HashMap<>();
    for (String flag : enabledNativeFeatures) {
      supervisorFlags.put(flag, true);
    }
    return supervisorFlags;
  }

  ProcessRecordManager providesProcessRecordManager(ProcessRecordManagerImpl impl) {
    return impl;
  }
}
