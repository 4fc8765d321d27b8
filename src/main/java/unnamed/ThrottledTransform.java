/*
 * Inserts optional bandwidth throttling before the next transform: with a limiter on the owning
 * selector, the raw stream is read through a throttled stream inside an 8192-byte buffer, then
 * handed to the wrapped decoding or buffering transform.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Applies bandwidth throttling to the given stream, if applicable, then the wrapped transform. */
final class ThrottledTransform implements StreamTransform {
  final DownloadStreamSelector owner;

  private final StreamTransform transform;
  private final String url;

  public final InputStream applyThrottle(InputStream stream) throws IOException {
    BandwidthLimiter bandwidthLimiter = owner.bandwidthLimiter;
    // The limiter is null when the bandwidth property is unset or not positive, and then the
    // stream passes through untouched.
    if (bandwidthLimiter != null) {
      String httpUrl = url;
      stream = new BufferedInputStream(new ThrottledInputStream(bandwidthLimiter, stream, httpUrl), 8192);
    }

    return ((InputStream) transform.transform(stream));
  }

  public ThrottledTransform(DownloadStreamSelector owner, StreamTransform transform, String url) {
    this.owner = owner;
    this.transform = transform;
    this.url = url;
  }

  @Override
  public final Object transform(Object inputStream) throws IOException {
    return applyThrottle((InputStream) inputStream);
  }
}
