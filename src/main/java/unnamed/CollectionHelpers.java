/*
 * A single static method that forwards to ObjectArrays.newUnmodifiableSet.
 */
package unnamed;

import java.util.Set;

/**
 * The same set helper as {@link ObjectArrays}, under the name some callers use.
 */
public final class CollectionHelpers {

  /**
   * No instances: static use only.
   */
  private CollectionHelpers() {}

  @SafeVarargs
  public static <T> Set<T> newUnmodifiableSet(T... elements) {
    return ObjectArrays.newUnmodifiableSet(elements);
  }
}
