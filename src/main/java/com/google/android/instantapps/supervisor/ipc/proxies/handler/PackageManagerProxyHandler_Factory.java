/*
 * Builds PackageManagerProxyHandler instances from six javax.inject Providers, one per constructor
 * argument. get() draws one value from each provider, casts it to the expected type and passes it
 * to newInstance, which calls the constructor. create() only stores the providers, and newInstance
 * can also be used directly with concrete values.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class PackageManagerProxyHandler_Factory implements Provider {
  private final Provider packageDataManagerProvider;
  private final Provider reflectionUtilsProvider;
  private final Provider sandboxEnforcerProvider;
  private final Provider permissionCheckerProvider;
  private final Provider contextProvider;
  private final Provider implicitIntentUtilProvider;

  public PackageManagerProxyHandler_Factory(
      Provider packageDataManagerProvider,
      Provider reflectionUtilsProvider,
      Provider sandboxEnforcerProvider,
      Provider permissionCheckerProvider,
      Provider contextProvider,
      Provider implicitIntentUtilProvider) {
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.contextProvider = contextProvider;
    this.implicitIntentUtilProvider = implicitIntentUtilProvider;
  }

  /**
   * Every call queries each provider again and constructs a new handler. Whether dependencies are
   * shared between handlers depends on the providers. A provider yielding the wrong type throws
   * ClassCastException here.
   */
  @Override
  public PackageManagerProxyHandler get() {
    return newInstance(
        (PackageDataManager) packageDataManagerProvider.get(),
        (ReflectionUtils) reflectionUtilsProvider.get(),
        (SandboxEnforcer) sandboxEnforcerProvider.get(),
        (PermissionChecker) permissionCheckerProvider.get(),
        (Context) contextProvider.get(),
        (ImplicitIntentUtil) implicitIntentUtilProvider.get());
  }

  public static PackageManagerProxyHandler_Factory create(
      Provider packageDataManagerProvider,
      Provider reflectionUtilsProvider,
      Provider sandboxEnforcerProvider,
      Provider permissionCheckerProvider,
      Provider contextProvider,
      Provider implicitIntentUtilProvider) {
    return new PackageManagerProxyHandler_Factory(
        packageDataManagerProvider,
        reflectionUtilsProvider,
        sandboxEnforcerProvider,
        permissionCheckerProvider,
        contextProvider,
        implicitIntentUtilProvider);
  }

  /**
   * The arguments must keep the constructor's order. The constructor reads the PackageManager from
   * context immediately, so context must be usable at construction time.
   */
  public static PackageManagerProxyHandler newInstance(
      PackageDataManager packageDataManager,
      ReflectionUtils reflectionUtils,
      SandboxEnforcer sandboxEnforcer,
      PermissionChecker permissionChecker,
      Context context,
      ImplicitIntentUtil implicitIntentUtil) {
    return new PackageManagerProxyHandler(
        packageDataManager,
        reflectionUtils,
        sandboxEnforcer,
        permissionChecker,
        context,
        implicitIntentUtil);
  }
}
