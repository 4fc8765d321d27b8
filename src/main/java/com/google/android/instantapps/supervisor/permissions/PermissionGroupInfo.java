/*
 * Display data for a permission group: its name plus label, description and icon resource ids;
 * instances print and sort by name alone.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.support.annotation.NonNull;

public class PermissionGroupInfo implements Comparable<PermissionGroupInfo> {
  public final String name;

  public final int labelResId;

  public final int descriptionResId;

  public final int iconResId;

  protected PermissionGroupInfo(String name, int labelResId, int descResId, int iconResId) {
    this.name = name;
    this.labelResId = labelResId;
    this.descriptionResId = descResId;
    this.iconResId = iconResId;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int compareTo(@NonNull PermissionGroupInfo another) {
    // Plain String order, so uppercase comes first: "NON_DANGEROUS" sorts before
    // "android.permission-group.CALENDAR", which sorts before the CAMERA group.
    return name.compareTo(another.name);
  }
}
