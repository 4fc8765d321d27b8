/*
 * Wraps a stream and, after each read or skip that moved bytes, reports their count to a
 * BandwidthLimiter under the stream's url. Any wait in the limiter therefore comes after the bytes
 * are already taken. End of stream and zero-length results report nothing.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads pass through, each waiting on the limiter for the bytes it returned. */
final class ThrottledInputStream extends FilterInputStream {
  private final BandwidthLimiter limiter;
  private final String url;

  ThrottledInputStream(BandwidthLimiter limiter, InputStream in, String url) {
    super(in);
    this.limiter = limiter;
    this.url = url;
  }

  @Override
  public int read() throws IOException {
    int value = super.read();
    // read() returns -1 at end of stream; only a real byte is charged, as 1.
    if (value >= 0) {
      limiter.onBytesRead(url, 1);
    }
    return value;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int count = super.read(buffer, offset, length);
    // count is -1 at end of stream and 0 for a zero-length request; neither is charged.
    if (count > 0) {
      limiter.onBytesRead(url, count);
    }
    return count;
  }

  @Override
  public long skip(long count) throws IOException {
    long skipped = super.skip(count);
    // Skipped bytes count against the limit just as read ones do.
    if (skipped > 0) {
      limiter.onBytesRead(url, skipped);
    }
    return skipped;
  }
}
