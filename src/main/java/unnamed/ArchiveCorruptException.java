/*
 * A checked exception that only carries the underlying cause, for an archive that cannot be read
 * as a ZIP archive.
 */
package unnamed;

/** An archive file that is not a valid ZIP archive. */
public final class ArchiveCorruptException extends Exception {
  public ArchiveCorruptException(Throwable cause) {
    super(cause);
  }
}
