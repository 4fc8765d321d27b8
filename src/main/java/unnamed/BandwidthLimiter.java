/*
 * Callers report each batch of bytes they read, and the call holds them in the shared bucket until
 * the bytes fit. An interrupt during that wait becomes an InterruptedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Holds every throttled download to the bandwidth of one shared token bucket (set by the
 * debug.aia.max_bandwidth system property, in bytes per second).
 */
public final class BandwidthLimiter {
  private final TokenBucket bucket;

  public BandwidthLimiter(TokenBucket bucket) {
    this.bucket = bucket;
  }

  /** Blocks until byteCount bytes read from url fit into the bandwidth. */
  public final void onBytesRead(String url, long byteCount) throws IOException {
    try {
      bucket.take(byteCount);
    } catch (InterruptedException e) {
      // The interrupt flag is restored so code further up still sees the interrupt after catching
      // the IOException.
      Thread.currentThread().interrupt();
      throw new InterruptedIOException("Interrupted while throttling " + url);
    }
  }
}
