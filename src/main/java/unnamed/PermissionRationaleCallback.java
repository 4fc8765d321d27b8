/*
 * Runs with a GoogleApiClient as its argument. It asks the checker's InstantAppsApi for the
 * package's permissions, waits up to 10 seconds, and returns whether the permission is among the
 * denied ones.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Asks Play services for the package's permission states: the rationale is to be shown when the
 * user denied this permission to the app before. A failed call gives false.
 */
public final class PermissionRationaleCallback implements ApiClientFunction {
  final PermissionChecker checker;
  final PackageInfo packageInfo;
  final String permission;

  public PermissionRationaleCallback(
      PermissionChecker permissionChecker, PackageInfo packageInfo, String permission) {
    this.checker = permissionChecker;
    this.packageInfo = packageInfo;
    this.permission = permission;
  }

  @Override
  public final Object apply(Object obj) {
    GoogleApiClient apiClient = (GoogleApiClient) obj;
    InstantAppsApi.GetPermissionsResult result =
        checker.instantAppsApi.getPermissionsForPackage(apiClient, packageInfo.packageName)
            .await(10L, TimeUnit.SECONDS);
    if (!result.getStatus().isSuccess()) {
      PermissionChecker.logStatusError("getPermissionsForPackage call failed.", result.getStatus());
      return false;
    }
    // The cast assumes the result is a PackagePermissionsResult; a null denied list counts as not
    // denied.
    String[] denied = ((PackagePermissionsResult) result).permissions.deniedPermissions;
    return denied != null && Arrays.asList(denied).contains(permission);
  }
}
