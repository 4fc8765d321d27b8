/*
 * Value object for one download: URL, expected byte size and expected SHA-256 bytes, with equality
 * that compares the hash array by content. Fields are public and mutable, so an instance used as a
 * map key must not be changed afterwards.
 */
package unnamed;

import java.util.Arrays;

/**
 * Describes a download item.
 */
public final class DownloadInfo2 {

  public String downloadUrl;

  /**
   * The expected file size in bytes.
   */
  public long expectedSizeBytes;

  /**
   * The expected SHA-256 hash for the downloaded file.
   */
  public byte[] expectedSha256Hash;

  /**
   * downloadUrl must be non-null for equals and hashCode; the hash may be null, since
   * Arrays.equals and Arrays.hashCode accept null.
   */
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof DownloadInfo2) {
      DownloadInfo2 moduleDownloadMetadata = (DownloadInfo2) object;
      return this.downloadUrl.equals(moduleDownloadMetadata.downloadUrl)
          && this.expectedSizeBytes == moduleDownloadMetadata.expectedSizeBytes
          && Arrays.equals(this.expectedSha256Hash, moduleDownloadMetadata.expectedSha256Hash);
    }
    return false;
  }

  public final int hashCode() {
    int hashCode = this.downloadUrl.hashCode();
    long size = this.expectedSizeBytes;
    // The long size folds to an int by XOR of its two halves; for size 2^32 + 5 that gives 1 ^ 5 =
    // 4.
    return (((((hashCode ^ 1000003) * 1000003) ^ ((int) (size ^ (size >>> 32)))) * 1000003)
        ^ Arrays.hashCode(this.expectedSha256Hash));
  }

  public DownloadInfo2() {
  }

  public DownloadInfo2(String downloadUrl, long expectedSizeBytes, byte[] expectedSha256Hash) {
    this.downloadUrl = downloadUrl;
    this.expectedSizeBytes = expectedSizeBytes;
    this.expectedSha256Hash = expectedSha256Hash;
  }

  public static DownloadInfoBuilder builder() {
    return new DownloadInfoBuilder();
  }

  public final String toString() {
    String url = this.downloadUrl;
    long size = this.expectedSizeBytes;
    String hash = Arrays.toString(this.expectedSha256Hash);
    return new StringBuilder(String.valueOf(url).length() + 87 + String.valueOf(hash).length())
        .append("DownloadInfo{downloadUrl=")
        .append(url)
        .append(", expectedSizeBytes=")
        .append(size)
        .append(", expectedSha256Hash=")
        .append(hash)
        .append("}").toString();
  }
}
