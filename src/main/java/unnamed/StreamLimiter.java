/*
 * Delegates to Guava: the returned stream reports end of input after limit bytes, and limit must
 * not be negative.
 */
package unnamed;

import com.google.common.io.ByteStreams;

import java.io.InputStream;

/**
 * Guava's ByteStreams.limit under its renamed name.
 */
public final class StreamLimiter {

  private StreamLimiter() {}

  /** A stream that ends after limit bytes of in. */
  public static InputStream limit(InputStream in, long limit) {
    return ByteStreams.limit(in, limit);
  }
}
