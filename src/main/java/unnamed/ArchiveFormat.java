/*
 * Holds the archive format's VERSION constant; the class has a private constructor and cannot be
 * instantiated.
 */
package unnamed;

/** The format of DNA archives: ZIP files; VERSION is read before an archive is checked. */
public final class ArchiveFormat {
  public static final int VERSION = 0;

  private ArchiveFormat() {}
}
