// Stands in for com.google.compression.brotli.wrapper.dec.BrotliInputStream (Google's JNI Brotli
// wrapper, not published): the pure-Java decoder of org.brotli:dec under the wrapper's name.
package com.google.compression.brotli.wrapper.dec;

import java.io.IOException;
import java.io.InputStream;

public class BrotliInputStream extends org.brotli.dec.BrotliInputStream {

  public BrotliInputStream(InputStream source) throws IOException {
    super(source);
  }
}
