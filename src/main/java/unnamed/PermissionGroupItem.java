/*
 * A permission group paired with whether its row shows as granted; PermissionGroupClickListener
 * flips granted in place.
 */
package unnamed;

public final class PermissionGroupItem {
   public final PermissionGroupInfo permissionGroup;
   public boolean granted;

   public PermissionGroupItem(PermissionGroupInfo permissionGroup, boolean granted) {
      this.permissionGroup = permissionGroup;
      this.granted = granted;
   }
}
