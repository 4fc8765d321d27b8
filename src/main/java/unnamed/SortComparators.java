/*
 * Holds one shared EventComparator as a raw Comparator.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparators {

  public static final Comparator comparator = new EventComparator();
}
