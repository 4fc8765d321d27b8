package unnamed;

/**
 * Combination of a download URL and a {@link StreamTransform} returned by a {@link
 * TransformSelector}.
 */
public final class DownloadTransform {

  /** The URL to download. */
  public final String url;

  /** The stream transform indicated for the given URL. */
  public final StreamTransform transform;

  /**
   * url may differ from the requested URL, for example when an encoding suffix is appended.
   */
  public DownloadTransform(String url, StreamTransform transform) {
    this.url = url;
    this.transform = transform;
  }
}
