/*
 * A stateless Comparator for archives, reached through a single INSTANCE. Sorting with it puts the
 * oldest archive first.
 */
package unnamed;

import java.util.Comparator;

/** Orders archives from the least to the most recently modified. */
public final class ArchiveTimeComparator implements Comparator<TimestampedArchiveInfo> {
  public static final ArchiveTimeComparator INSTANCE = new ArchiveTimeComparator();

  private ArchiveTimeComparator() {}

  @Override
  public int compare(TimestampedArchiveInfo a, TimestampedArchiveInfo b) {
    // Long.compare cannot overflow the way subtracting two timestamps and casting the difference
    // to int could.
    return Long.compare(a.lastModified, b.lastModified);
  }
}
