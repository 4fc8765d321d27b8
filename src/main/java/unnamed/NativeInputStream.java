/*
 * A BrotliInputStream subclass: reading it returns the decompressed bytes of the source, which the
 * constructor hands straight to the Java decoder. It also carries a Settings object that decoding
 * never consults.
 */
package unnamed;

import org.brotli.dec.BrotliInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A Brotli-decoding stream over compressed data (the licenses resource, Brotli-encoded downloads):
 * the native decoder's stream, served here by the Java decoder of org.brotli:dec. The decoder
 * reads the stream header when built.
 */
public final class NativeInputStream extends BrotliInputStream {
  /** Decoder settings; the Java decoder runs the same way whatever they hold. */
  public final Settings settings = new Settings();

  public NativeInputStream(InputStream source) throws IOException {
    super(source);
  }

  /** Settings of the native decoder. */
  public static final class Settings {
    public boolean enabled;
  }
}
