/*
 * Static array helpers; the class cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.Array;

/** Array helpers. */
public final class ArrayHelper {

  private ArrayHelper() {}

  /**
   * The elements of both arrays in order, in an array of the first one's type. A null array counts
   * as empty; both null gives null.
   */
  public static Object[] concat(Object[] first, Object[] second) {
    // When one side is null, the other array itself is returned, not a copy of it.
    if (first == null) {
      return second;
    }
    if (second == null) {
      return first;
    }
    // The result takes the element type of the first array, so an element of the second array that
    // does not fit that type makes arraycopy throw ArrayStoreException. For example, a first array
    // of length 2 and a second of length 3 give a result of length 5, with the second array's
    // elements starting at index 2.
    Object[] result =
        (Object[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
    System.arraycopy(first, 0, result, 0, first.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }
}
