/*
 * Static forwards to two Guava stream helpers.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Guava's {@link com.google.common.io.ByteStreams} under the same name in this package. */
public final class ByteStreams {

  private ByteStreams() {}

  public static byte[] toByteArray(InputStream in) throws IOException {
    // Reads the stream to its end.
    return com.google.common.io.ByteStreams.toByteArray(in);
  }

  public static void skipFully(InputStream in, long n) throws IOException {
    // Throws EOFException if the stream ends before n bytes have been skipped.
    com.google.common.io.ByteStreams.skipFully(in, n);
  }
}
