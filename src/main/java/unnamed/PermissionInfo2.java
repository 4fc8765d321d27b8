package unnamed;

import com.google.android.instantapps.supervisor.permissions.PermissionInfo;

/** The permission of the permissions package under the name the unnamed files use. */
public final class PermissionInfo2 extends PermissionInfo {
  public PermissionInfo2(String name, PermissionGroupInfo group) {
    super(name, group);
  }
}
