/*
 * Compares two values with Objects.equals: two nulls are equal, a single null is unequal, and
 * otherwise first.equals(second) decides.
 */
package unnamed;

import java.util.Objects;

/** Equality for values that may be null. */
public final class NullSafe {
  private NullSafe() {}

  public static boolean equal(Object first, Object second) {
    return Objects.equals(first, second);
  }
}
