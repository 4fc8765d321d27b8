/*
 * Handles a tap on a permission group row. It gathers the app's permissions whose registry group
 * matches the row's group, flips the row's granted flag, and sends one request per permission with
 * a shared PackagePermissionCallback. The host must be an AppPermissionsFragment, since it is cast
 * to that type and to AbstractSettingsFragment.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

final class PermissionGroupClickListener implements View.OnClickListener {
   final PermissionGroupAdapter adapter;
   final PermissionGroupItem groupItem;
   final PermissionGroupViewHolder holder;

   public PermissionGroupClickListener(PermissionGroupAdapter adapter, PermissionGroupItem groupItem, PermissionGroupViewHolder holder) {
      this.adapter = adapter;
      this.groupItem = groupItem;
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      PermissionHost host = this.adapter.host;
      PermissionGroupItem item = this.groupItem;
      Set groupPermissions = new HashSet<>();
      AppPermissionsFragment permissionsFragment = (AppPermissionsFragment)host;
      String[] permissions = permissionsFragment.permissions;
      int grantState = 0;

      for(String permission : permissions) {
         // Permissions unknown to PermissionRegistry return null and are skipped.
         PermissionInfo2 entry = PermissionRegistry.getPermission(permission);
         if(entry != null && entry.group.equals(item.permissionGroup)) {
            groupPermissions.add(permission);
         }
      }

      // With no matching permission it logs, finishes the activity and leaves granted unchanged.
      if(groupPermissions.isEmpty()) {
         String groupName = item.permissionGroup.name;
         Log.e("AppPermissionsFragment", "Unexpected state. No permissions in group ".concat(groupName));
         ((Fragment)host).a().finish();
      } else {
         boolean granted = item.granted;
         // Value sent with every request: 0 when the group is currently off, -1 when it is on.
         // Example: granted true sends -1 and leaves granted false.
         if(granted) {
            grantState = -1;
         }

         // Flipped before any request answers, so the switch shows the new value at once.
         item.granted = !granted;
         PackagePermissionCallback callback = new PackagePermissionCallback(permissionsFragment);

         for(String permission : (Set<String>)groupPermissions) {
            AbstractSettingsFragment settingsFragment = (AbstractSettingsFragment)host;
            settingsFragment.addResultCallback(settingsFragment.apiWrapper.p(permissionsFragment.dataSource, settingsFragment.getPackageName(), permission, grantState), callback);
         }
      }

      this.holder.switchView.setChecked(this.groupItem.granted);
   }
}
