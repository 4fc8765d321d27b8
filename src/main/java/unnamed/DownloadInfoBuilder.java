/*
 * Mutable builder for DownloadInfo2 that requires a URL and a size before build succeeds, while
 * the SHA-256 array stays optional. The copy constructor shares the source's hash array rather
 * than copying it.
 */
package unnamed;

public final class DownloadInfoBuilder {

  private String downloadUrl;

  /**
   * Boxed so that null can mean the size was never set, since 0 is a valid size.
   */
  private Long expectedSizeBytes;

  /**
   * The expected SHA-256 hash for the downloaded file.
   */
  public byte[] expectedSha256Hash;

  public final DownloadInfo2 build() {
    // Each unset required field appends its name; with neither set, the message is "Missing
    // required properties: downloadUrl expectedSizeBytes".
    String missing = "";
    if (this.downloadUrl == null) {
      missing = String.valueOf(missing).concat(" downloadUrl");
    }
    if (this.expectedSizeBytes == null) {
      missing = String.valueOf(missing).concat(" expectedSizeBytes");
    }
    if (missing.isEmpty()) {
      return new DownloadInfo2(this.downloadUrl, this.expectedSizeBytes.longValue(), this.expectedSha256Hash);
    }
    String prefix = "Missing required properties:";
    throw new IllegalStateException(new StringBuilder(String.valueOf(prefix).length() + 28 + String.valueOf(missing).length()).append(prefix).append(missing).toString());
  }

  public DownloadInfoBuilder(DownloadInfo2 moduleDownloadMetadata) {
    this.downloadUrl = moduleDownloadMetadata.downloadUrl;
    this.expectedSizeBytes = Long.valueOf(moduleDownloadMetadata.expectedSizeBytes);
    this.expectedSha256Hash = moduleDownloadMetadata.expectedSha256Hash;
  }

  public final void setDownloadUrl(String downloadUrl) {
    if (downloadUrl == null) {
      throw new NullPointerException("Null downloadUrl");
    }
    this.downloadUrl = downloadUrl;
  }

  public final void setExpectedSizeBytes(long expectedSizeBytes) {
    this.expectedSizeBytes = Long.valueOf(expectedSizeBytes);
  }

  public DownloadInfoBuilder() {}
}
