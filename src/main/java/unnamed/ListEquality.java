/*
 * listsEqual handles null: two nulls are equal. Otherwise it is a.equals(b), so b must itself be a
 * List to match.
 */
package unnamed;

import com.google.common.base.Objects;

import java.util.List;

/** List equality as Guava's lists have it: same elements in the same order. */
public final class ListEquality {

  private ListEquality() {}

  public static boolean listsEqual(List a, Object b) {
    return Objects.equal(a, b);
  }
}
