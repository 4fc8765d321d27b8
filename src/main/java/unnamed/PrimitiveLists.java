/*
 * Converts a collection of numbers to an int array; Guava narrows each element with intValue and
 * throws on a null element.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.util.Collection;

/** Guava's Ints.toArray under the name its callers use. */
public final class PrimitiveLists {
  private PrimitiveLists() {
  }

  public static int[] toArray(Collection<? extends Number> collection) {
    return Ints.toArray(collection);
  }
}
