/*
 * Delegates to Guava's ByteStreams: toByteArray reads the stream to its end into memory, and copy
 * returns the number of bytes copied. Neither method closes a stream.
 */
package com.google.android.instantapps.util.guava.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Guava's {@link com.google.common.io.ByteStreams} in the app's own package. */
public final class ByteStreams {

  private ByteStreams() {}

  public static byte[] toByteArray(InputStream in) throws IOException {
    return com.google.common.io.ByteStreams.toByteArray(in);
  }

  public static long copy(InputStream from, OutputStream to) throws IOException {
    return com.google.common.io.ByteStreams.copy(from, to);
  }
}
