package unnamed;

import java.io.File;

/**
 * Class that holds a reference to a local copy of an archive along with the digest of the contents
 */
final class FileWithDigest {
  final File file;
  /**
   * Digest of the bytes written to file; the array is stored as given, not copied.
   */
  final byte[] digest;

  public FileWithDigest(File file, byte[] digest) {
    this.file = file;
    this.digest = digest;
  }
}
