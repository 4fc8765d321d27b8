/*
 * Returns normally only when both the byte count and the SHA-256 digest match; otherwise it throws
 * ValidationException naming the URL.
 */
package unnamed;

import java.util.Arrays;

/**
 * Checks a finished download against its expected size and SHA-256 hash.
 */
public final class DownloadValidator {

  private DownloadValidator() {}

  public static void validate(String downloadUrl, long bytesRead, long expectedSizeBytes,
      byte[] sha256Hash, byte[] expectedSha256Hash) throws ValidationException {
    // Size is checked first, so reading 90 of 100 bytes reports a size mismatch even when the
    // hashes differ too.
    if (bytesRead != expectedSizeBytes) {
      throw new ValidationException(String.format("Size mismatch for %s: read %d bytes, expected %d",
          downloadUrl, bytesRead, expectedSizeBytes));
    }
    // Arrays.equals compares contents, and two null arrays count as equal.
    if (!Arrays.equals(sha256Hash, expectedSha256Hash)) {
      throw new ValidationException("SHA-256 mismatch for " + downloadUrl);
    }
  }
}
