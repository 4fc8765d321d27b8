/*
 * Builds a read-only set from varargs. Duplicates collapse to one entry, and iteration order
 * follows HashSet, not the order of the arguments.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Array helpers.
 */
public final class ObjectArrays {

  private ObjectArrays() {}

  /** A set of the given elements that cannot be changed. */
  @SafeVarargs
  public static <T> Set<T> newUnmodifiableSet(T... elements) {
    return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(elements)));
  }
}
