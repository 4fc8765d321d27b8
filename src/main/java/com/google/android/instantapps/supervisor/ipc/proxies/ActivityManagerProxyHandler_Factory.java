/*
 * Builds a new ActivityManagerProxyHandler on each get call by reading ten providers and passing
 * their values, in a fixed order, to the handler's constructor. The factory stores only the
 * providers, so any sharing or caching of dependencies is decided by the providers themselves.
 * Each get call asks each provider exactly once. create is a static shorthand for the constructor
 * and takes the same argument order.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;

import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.util.ComponentAccessChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityManagerProxyHandler_Factory implements Factory<ActivityManagerProxyHandler> {
  /**
   * Each provider supplies one constructor argument. Adding a dependency to the handler needs a
   * field here, a constructor parameter, and matching changes in get and create.
   */
  public final Provider<Context> contextProvider;
  public final Provider<PackageDataManager> packageDataManagerProvider;
  public final Provider<PermissionChecker> permissionCheckerProvider;
  public final Provider<ComponentAccessChecker> componentAccessCheckerProvider;
  public final Provider<ProcessRecordManager> processRecordManagerProvider;
  public final Provider<ReflectionUtils> reflectionUtilsProvider;
  public final Provider<BroadcastWhitelist> broadcastWhitelistProvider;
  public final Provider<SandboxEnforcer> sandboxEnforcerProvider;
  public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;
  public final Provider<DebugPreferences> debugPreferencesProvider;

  public ActivityManagerProxyHandler_Factory(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ComponentAccessChecker> componentAccessCheckerProvider,
      Provider<ProcessRecordManager> processRecordManagerProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<BroadcastWhitelist> broadcastWhitelistProvider,
      Provider<SandboxEnforcer> sandboxEnforcerProvider,
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.componentAccessCheckerProvider = componentAccessCheckerProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.broadcastWhitelistProvider = broadcastWhitelistProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  @Override
  public final ActivityManagerProxyHandler get() {
    // Dependencies are resolved at the moment get is called, not when the factory is created; the
    // order runs from context through to debug preferences.
    return new ActivityManagerProxyHandler(
        contextProvider.get(),
        packageDataManagerProvider.get(),
        permissionCheckerProvider.get(),
        componentAccessCheckerProvider.get(),
        processRecordManagerProvider.get(),
        reflectionUtilsProvider.get(),
        broadcastWhitelistProvider.get(),
        sandboxEnforcerProvider.get(),
        serviceManagerHelperProvider.get(),
        debugPreferencesProvider.get());
  }

  /**
   * Forwards the ten providers to the constructor unchanged and in the same order.
   */
  public static Factory<ActivityManagerProxyHandler> create(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ComponentAccessChecker> componentAccessCheckerProvider,
      Provider<ProcessRecordManager> processRecordManagerProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<BroadcastWhitelist> broadcastWhitelistProvider,
      Provider<SandboxEnforcer> sandboxEnforcerProvider,
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    return new ActivityManagerProxyHandler_Factory(
        contextProvider,
        packageDataManagerProvider,
        permissionCheckerProvider,
        componentAccessCheckerProvider,
        processRecordManagerProvider,
        reflectionUtilsProvider,
        broadcastWhitelistProvider,
        sandboxEnforcerProvider,
        serviceManagerHelperProvider,
        debugPreferencesProvider);
  }
}
