/*
 * Creates LocationManagerProxyHandler instances from a single Provider of the permission checker.
 * get() reads the provider again on each call and builds a new handler.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import javax.inject.Provider;

public final class LocationManagerProxyHandler_Factory implements Provider {
  private final Provider permissionCheckerProvider;

  public LocationManagerProxyHandler_Factory(Provider permissionCheckerProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public LocationManagerProxyHandler get() {
    return newInstance((PermissionChecker) permissionCheckerProvider.get());
  }

  public static LocationManagerProxyHandler_Factory create(Provider permissionCheckerProvider) {
    return new LocationManagerProxyHandler_Factory(permissionCheckerProvider);
  }

  /**
   * Static path that bypasses the providers and wraps the given checker directly.
   */
  public static LocationManagerProxyHandler newInstance(PermissionChecker permissionChecker) {
    return new LocationManagerProxyHandler(permissionChecker);
  }
}
