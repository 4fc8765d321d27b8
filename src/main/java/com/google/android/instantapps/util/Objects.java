/*
 * Delegates to Guava's Objects: equal treats two nulls as equal, and hashCode hashes the array of
 * arguments element by element.
 */
package com.google.android.instantapps.util;

/** Guava's {@link com.google.common.base.Objects} in the app's own package. */
public final class Objects {

  private Objects() {}

  public static boolean equal(Object a, Object b) {
    return com.google.common.base.Objects.equal(a, b);
  }

  public static int hashCode(Object... objects) {
    return com.google.common.base.Objects.hashCode(objects);
  }
}
