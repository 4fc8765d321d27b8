/*
 * Builds a new mutable HashSet from the arguments; duplicates collapse, so newSet(a, a) has size
 * 1.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.HashSet;

/** Guava's {@link Sets#newHashSet(Object[])} under another name. */
public final class SmallSets {

  private SmallSets() {}

  @SafeVarargs
  public static <E> HashSet<E> newSet(E... elements) {
    return Sets.newHashSet(elements);
  }
}
