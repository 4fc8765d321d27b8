package com.google.android.instantapps.common;

import android.support.annotation.Nullable;

import com.google.android.instantapps.util.Preconditions;

/**
 * Utility class for resources.
 */
public class ResourceUtils {
  /**
   * @returns whether the resourceId is a reference to a resource. A resource reference is specified
   *               by a string starting with '@'.
   */
  public static boolean isResourceId(@Nullable String resourceId) {
    return resourceId != null && resourceId.startsWith("@");
  }

  public static int getResourcesIdentifier(@Nullable String resourceId) {
    Preconditions.checkArgument(isResourceId(resourceId));

    int start = resourceId.startsWith("@0x") ? 3 : 1;
    try {
      // Text that is not hex, an empty rest such as "@", or a value above 0x7fffffff such as
      // "@0x80000000" all end up as IllegalArgumentException.
      return Integer.parseInt(resourceId.substring(start), 16);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("resource id is not an integer: " + resourceId);
    }
  }
}
