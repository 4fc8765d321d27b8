/*
 * Forwards from to Guava's Ordering.from, returning a Guava Ordering that wraps the given
 * comparator.
 */
package unnamed;

import java.util.Comparator;

/** Guava's Ordering.from for the files of this package that name it without an import. */
public final class Ordering {
  private Ordering() {}

  public static <T> com.google.common.collect.Ordering<T> from(Comparator<T> comparator) {
    return com.google.common.collect.Ordering.from(comparator);
  }
}
