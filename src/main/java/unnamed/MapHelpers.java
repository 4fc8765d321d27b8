/*
 * Null-tolerant comparison: two nulls are equal, and null against non-null is unequal in either
 * order.
 */
package unnamed;

import java.util.Map;

/** Map equality that allows nulls. */
public final class MapHelpers {
  private MapHelpers() {}

  public static boolean areEqual(Map a, Map b) {
    return a == null ? b == null : a.equals(b);
  }
}
