/*
 * Only forwards the name and the label, description and icon resource ids, unchanged, to the
 * permissions package's PermissionGroupInfo constructor.
 */
package unnamed;

/**
 * The permission group of the permissions package under the name the unnamed files use; its
 * instances are the groups of PermissionGroups.
 */
public final class PermissionGroupInfo
    extends com.google.android.instantapps.supervisor.permissions.PermissionGroupInfo {
  public PermissionGroupInfo(String name, int labelResId, int descResId, int iconResId) {
    super(name, labelResId, descResId, iconResId);
  }
}
