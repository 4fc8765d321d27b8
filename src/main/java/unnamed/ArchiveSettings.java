/*
 * Holds the FLAG constant for archive storage settings; the class cannot be instantiated.
 */
package unnamed;

/** Archive storage settings; FLAG is read when a storage policy is made (its set-up marker). */
public final class ArchiveSettings {
  public static final int FLAG = 0;

  private ArchiveSettings() {}
}
