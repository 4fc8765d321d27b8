/*
 * Orders PermissionGroupItem objects by their group's name using case-sensitive String.compareTo.
 */
package unnamed;

import java.util.Comparator;

final class PermissionComparator implements Comparator {
  @Override
  public final int compare(Object left, Object right) {
    return ((PermissionGroupItem) left).permissionGroup.name.compareTo(((PermissionGroupItem) right).permissionGroup.name);
  }

  public PermissionComparator() {}
}
