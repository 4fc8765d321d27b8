/*
 * Builds the permission group list of an AppPermissionsFragment. When status.c() is false it logs
 * and calls finish on the fragment's a(). Otherwise it collects the group of every requested
 * dangerous permission, marks each as granted when any granted known permission shares its group
 * name, sorts the items and hands them to the fragment's adapter and list view.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.instantapps.internal.Permissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AppPermissionsCallback implements ResultConsumer {
  public final AppPermissionsFragment fragment;

  @Override
  public final void accept(Object result) {
    AppPermissionsFragment fragment = this.fragment;
    PackagePermissionsResult permissionsResult = (PackagePermissionsResult) result;
    if (!permissionsResult.status.c()) {
      String packageName = fragment.getPackageName();
      String packageNameText = String.valueOf(packageName);
      String statusMessage = String.valueOf(permissionsResult.status.h);
      // Capacity 32 covers the fixed text: 30 characters of "Failed to get permissions for " plus
      // 2 of ": ".
      Log.e("AppPermissionsFragment", new StringBuilder(
          packageNameText.length() + 32 + statusMessage.length()).append(
          "Failed to get permissions for ").append(
          packageNameText).append(": ").append(statusMessage).toString());
      fragment.a().finish();
      return;
    }
    Set<PermissionGroupInfo> requestedGroups = new HashSet<>();
    Set<String> allGrantedGroups = new HashSet<>();
    Permissions permissions = permissionsResult.permissions;
    permissions.getClass();
    String[] grantedPermissions = permissions.grantedPermissions;
    // A null granted array simply leaves every group marked as not granted.
    if (grantedPermissions != null) {
      for (String permission : grantedPermissions) {
        if (PermissionRegistry.isKnownPermission(permission)) {
          PermissionInfo2 permissionInfo = PermissionRegistry.getPermission(permission);
          if (permissionInfo != null) {
            allGrantedGroups.add(permissionInfo.group.name);
          }
        }
      }
    }
    fragment.permissions = permissions.requestedPermissions;
    if (fragment.permissions != null) {
      for (String permission : fragment.permissions) {
        if (PermissionRegistry.isDangerousPermission(permission)) {
          PermissionInfo2 permissionInfo = PermissionRegistry.getPermission(permission);
          permissionInfo.getClass();
          requestedGroups.add(permissionInfo.group);
        }
      }
    }
    ArrayList items = new ArrayList();
    for (PermissionGroupInfo group : requestedGroups) {
      // The flag compares by group name, so one granted permission marks its whole group as
      // granted.
      items.add(new PermissionGroupItem(group, allGrantedGroups.contains(group.name)));
    }
    // PermissionComparator orders the rows by group name.
    Collections.sort(items, new PermissionComparator());
    PermissionGroupAdapter permissionGroupAdapter = fragment.permissionAdapter;
    permissionGroupAdapter.items = items;
    permissionGroupAdapter.d();
    fragment.permissionList.R(fragment.permissionAdapter);
    View view = fragment.view;
    // With no groups and a view in place, the list is hidden and the empty_permission_group label
    // shown instead.
    if (items.isEmpty() && view != null) {
      ((TextView) view.findViewById(R.id.empty_permission_group)).setVisibility(View.VISIBLE);
      fragment.permissionList.setVisibility(View.GONE);
    }
  }

  public AppPermissionsCallback(AppPermissionsFragment appPermissionsFragment) {
    this.fragment = appPermissionsFragment;
  }
}
