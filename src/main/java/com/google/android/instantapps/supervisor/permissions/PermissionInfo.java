/*
 * Pairs a permission name with its PermissionGroupInfo; both fields are final, and instances print
 * and sort by name, ignoring the group.
 */
package com.google.android.instantapps.supervisor.permissions;

public class PermissionInfo implements Comparable<PermissionInfo> {
  public final String name;

  public final PermissionGroupInfo group;

  protected PermissionInfo(String name, PermissionGroupInfo group) {
    this.name = name;
    this.group = group;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int compareTo(PermissionInfo another) {
    return name.compareTo(another.name);
  }
}
