/*
 * Two static helpers: null-safe equality, where two nulls are equal, and concatenation, where a
 * null prints as "null".
 */
package unnamed;

import java.util.Objects;

/** Equality and joining for values that may be null. */
public final class Strings {
  private Strings() {}

  public static boolean areEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }

  public static String concat(String prefix, Object value) {
    return prefix + value;
  }
}
