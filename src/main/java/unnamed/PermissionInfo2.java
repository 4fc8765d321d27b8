/*
 * Passes name and group to PermissionInfo, and keeps the same group object in a field of the
 * narrower type so callers need no cast.
 */
package unnamed;

import com.google.android.instantapps.supervisor.permissions.PermissionInfo;

/**
 * The permission of the permissions package under the name the unnamed files use. Its group is
 * one of PermissionGroups, typed as such here.
 */
public final class PermissionInfo2 extends PermissionInfo {
  public final PermissionGroupInfo group;

  public PermissionInfo2(String name, PermissionGroupInfo group) {
    super(name, group);
    this.group = group;
  }
}
