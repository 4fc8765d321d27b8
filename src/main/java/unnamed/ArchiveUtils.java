/*
 * Static helpers over a store's archive list: a name filter and a search for the latest archive.
 */
package unnamed;

import java.util.List;

/** Helpers over the archives of a store. */
public final class ArchiveUtils {
  /** Read before the archives are looked at (the class's set-up marker). */
  public static final int FLAG = 0;

  private ArchiveUtils() {}

  /** Names starting with a dot are not archives (the store's own hidden files). */
  public static boolean isHidden(String name) {
    // Checks only the first character. For example, ".tmp" is hidden and "a.tmp" is not.
    return name.startsWith(".");
  }

  /** The most recently modified archive, or null for none; the first one listed wins a tie. */
  public static TimestampedArchiveInfo latest(List archives) {
    // A single pass with no sorting. An empty list leaves this null, and that null is what the
    // method returns.
    TimestampedArchiveInfo latest = null;
    for (Object archive : archives) {
      // The list is raw, so an element that is not a TimestampedArchiveInfo fails here with
      // ClassCastException.
      TimestampedArchiveInfo info = (TimestampedArchiveInfo) archive;
      if (latest == null || info.lastModified > latest.lastModified) {
        latest = info;
      }
    }
    return latest;
  }
}
