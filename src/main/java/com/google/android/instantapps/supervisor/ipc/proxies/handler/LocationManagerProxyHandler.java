/*
 * Gates location provider queries on the binder caller holding fine location permission: denied
 * callers get null or an empty list, and granted callers have the same arguments forwarded through
 * the proxy handler. As a CloseHandler it also accepts auto-clean id 1 only, and for that id
 * replays the proxied call with a null first argument, the client target and the supervisor
 * package name.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.location.Criteria;
import android.os.Binder;
import android.os.RemoteException;

import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.config.api.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import java.util.Collections;
import java.util.List;

import unnamed.CloseHandler;
import unnamed.Inject;
import unnamed.Preconditions2;

/**
 * Handler for proxied LocationManager invocations.
 */
public class LocationManagerProxyHandler implements CloseHandler {

  /**
   * The only auto-clean id that handleClose accepts; any other id fails its argument check.
   */
  public static final int LOCATION_PENDING_INTENT_ID = 1;

  private final PermissionChecker permissionChecker;

  @Inject
  public LocationManagerProxyHandler(PermissionChecker permissionChecker) {
    this.permissionChecker = permissionChecker;
  }

  public String getBestProvider(ProxyHandler proxyHandler, Criteria criteria, boolean enabledOnly)
          throws RemoteException {
    // The check uses the binder caller's uid, so it has to run while the incoming call is still
    // being served.
    int permissionGranted = permissionChecker.checkPermission(Binder.getCallingUid(),
            Manifest.permission.ACCESS_FINE_LOCATION);
    if (permissionGranted != PERMISSION_GRANTED) {
      // A denied caller gets null, the same as when no provider matches, and no exception.
      return null;
    }
    return (String) proxyHandler.invokeMethod(criteria, enabledOnly);
  }

  public List getProviders(ProxyHandler proxyHandler, Criteria criteria, boolean enabledOnly)
          throws RemoteException {
    int permissionGranted = permissionChecker.checkPermission(Binder.getCallingUid(),
            Manifest.permission.ACCESS_FINE_LOCATION);
    if (permissionGranted != PERMISSION_GRANTED) {
      // A denied caller gets an empty list rather than null, so it can still iterate the result.
      return Collections.emptyList();
    }
    return (List) proxyHandler.invokeMethod(criteria, enabledOnly);
  }

  @Override
  public void handleClose(
      ProxyInvocationHandler invocationHandler, int autoCleanId, Object clientTarget)
      throws RemoteException {
    Preconditions2.checkArgument(
        autoCleanId == LOCATION_PENDING_INTENT_ID,
        "Unrecognized @AutoClean ID: %s",
        autoCleanId);
    // The client target is passed along with the supervisor's package name as the last argument.
    invocationHandler.invokeMethod(null, clientTarget, "com.google.android.instantapps.supervisor");
  }
}
