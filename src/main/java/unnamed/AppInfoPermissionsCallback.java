/*
 * Sets the permissions row of an AppInfoFragment from a PackagePermissionsResult. If status.c() is
 * true and any requested permission is dangerous, the row is enabled and shows the labels of the
 * groups of granted permissions, or a fixed text when there are none; with no dangerous request it
 * shows another fixed text and turns the row off. When status.c() is false the status is only
 * logged.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.instantapps.internal.Permissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AppInfoPermissionsCallback implements ResultConsumer {
  public final AppInfoFragment fragment;

  @Override
  public final void accept(Object result) {
    AppInfoFragment fragment = this.fragment;
    PackagePermissionsResult permissionsResult = (PackagePermissionsResult) result;
    if (permissionsResult.status.c()) {
      boolean hasDangerousPermission = false;
      Permissions permissions = permissionsResult.permissions;
      permissions.getClass();
      String[] requestedPermissions = permissions.requestedPermissions;
      if (requestedPermissions != null) {
        for (String permission : requestedPermissions) {
          // Permissions unknown to PermissionRegistry are logged and skipped, never shown.
          if (!PermissionRegistry.isKnownPermission(permission)) {
            AppInfoFragment.logger.warn("%s has unapproved permission %s", fragment.getPackageName(), permission);
          } else if (PermissionRegistry.isDangerousPermission(permission)) {
            fragment.permissionsRow.setOnClickListener(fragment);
            fragment.permissionsRow.setEnabled(true);
            Permissions permissions2 = permissionsResult.permissions;
            permissions2.getClass();
            String[] grantedPermissions = permissions2.grantedPermissions;
            // LinkedHashSet keeps one entry per group name in first-seen order; granted
            // permissions in groups G1, G2, G1 yield G1's label, then G2's, joined with ", ".
            Set groupNames = new LinkedHashSet();
            for (String granted : grantedPermissions) {
              if (!PermissionRegistry.isNonDangerousPermission(granted)) {
                PermissionInfo2 permissionInfo = PermissionRegistry.getPermission(granted);
                permissionInfo.getClass();
                groupNames.add(permissionInfo.group.name);
              }
            }
            if (groupNames.isEmpty()) {
              fragment.permissionsText.setText(2131886255);
            } else {
              List groupLabels = new ArrayList();
              Iterator it = groupNames.iterator();
              while (it.hasNext()) {
                PermissionGroupInfo info = PermissionRegistry.getPermissionGroup((String) it.next());
                Resources resources = fragment.v();
                info.getClass();
                groupLabels.add(resources.getText(info.labelResId).toString());
              }
              fragment.permissionsText.setText(TextUtils.join(", ", groupLabels));
            }
            hasDangerousPermission = true;
            // Only the first dangerous requested permission matters, since the group text comes
            // from granted permissions and later requested entries would add nothing.
            break;
          }
        }
      }
      if (hasDangerousPermission) {
        return;
      }
      // Reached when there are no requested permissions or none of them is dangerous.
      fragment.permissionsText.setText(2131886256);
      fragment.permissionsRow.setOnClickListener(null);
      fragment.permissionsRow.setEnabled(false);
      return;
    }
    AppInfoFragment.logger.error("Failed to get permissions for %s: %s",
        fragment.getPackageName(), permissionsResult.status.h);
  }

  public AppInfoPermissionsCallback(AppInfoFragment fragment) {
    this.fragment = fragment;
  }
}
