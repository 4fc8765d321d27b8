/*
 * Gives two names to Guava's null-safe equality test. Both return the same result, true when both
 * arguments are null.
 */
package unnamed;

import com.google.common.base.Objects;

/** Guava's {@link Objects#equal} under other names. */
public final class ObjectUtils {

  private ObjectUtils() {}

  public static boolean equal(Object a, Object b) {
    return Objects.equal(a, b);
  }

  public static boolean equalsNullSafe(Object a, Object b) {
    return Objects.equal(a, b);
  }
}
