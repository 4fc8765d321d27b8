package unnamed;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/** Guava's ByteStreams under a minified name. */
public final class eyh {
  private eyh() {}

  /** limit: a view of the stream that ends after the given number of bytes. */
  public static InputStream a(InputStream in, long limit) {
    return ByteStreams.limit(in, limit);
  }

  /** readFully: fills the array from the stream, or throws EOFException. */
  public static void b(InputStream in, byte[] b) throws IOException {
    ByteStreams.readFully(in, b);
  }
}
