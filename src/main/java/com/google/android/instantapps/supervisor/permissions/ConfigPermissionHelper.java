/*
 * Checks one proxied call against the permissions its config lists and returns quietly when the
 * caller qualifies. With operator 1 the first granted permission ends the check. Otherwise each
 * permission is checked in list order, and the first missing one throws. A method with no list, or
 * an empty one, needs nothing.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;

import java.util.List;

import unnamed.Inject;
import unnamed.IntListProtoMessage;

/**
 * Enforces the permissions a configured proxy method requires of the calling instant app. The
 * method's required permissions (its returnType slot: the permission names, and in count_ the
 * operator) are all needed, or with operator 1 any one of them. A missing permission throws
 * SecurityException through the SandboxEnforcer.
 */
public class ConfigPermissionHelper {
  private static final int ANY_PERMISSION = 1;

  private final PermissionChecker permissionChecker;
  private final SandboxEnforcer sandboxEnforcer;

  @Inject
  public ConfigPermissionHelper(PermissionChecker permissionChecker, SandboxEnforcer sandboxEnforcer) {
    this.permissionChecker = permissionChecker;
    this.sandboxEnforcer = sandboxEnforcer;
  }

  public void checkPermissions(PackageInfo callerPackageInfo, ProxyMethod method) {
    IntListProtoMessage requiredPermissions = method.returnType;
    if (requiredPermissions == null || requiredPermissions.items_.isEmpty()) {
      return;
    }
    List<String> permissions = (List<String>) requiredPermissions.items_;
    // Example: with list [A, B], operator 1 and only B granted, the call passes; with any other
    // operator the same caller is stopped at A.
    if (requiredPermissions.count_ == ANY_PERMISSION) {
      for (String permission : permissions) {
        if (isGranted(callerPackageInfo, permission)) {
          return;
        }
      }
      // Reached only when no permission was granted; the enforcer gets the whole list.
      sandboxEnforcer.enforceAnyPermission(method.name, permissions);
    } else {
      for (String permission : permissions) {
        if (!isGranted(callerPackageInfo, permission)) {
          sandboxEnforcer.enforcePermission(method.name, permission);
        }
      }
    }
  }

  /** An unknown caller holds no permission. */
  private boolean isGranted(PackageInfo callerPackageInfo, String permission) {
    // Only an exact PERMISSION_GRANTED from the checker counts as granted.
    return callerPackageInfo != null
        && permissionChecker.checkPermissionForPackage(callerPackageInfo, permission)
            == PackageManager.PERMISSION_GRANTED;
  }
}
