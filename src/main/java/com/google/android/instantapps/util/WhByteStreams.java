/*
 * Copies a stream through one 8192-byte buffer, reporting each chunk to an optional listener and
 * flushing the listener once at the end.
 */
package com.google.android.instantapps.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copying that reports its progress. */
public final class WhByteStreams {
  private static final int BUFFER_SIZE = 8192;

  private WhByteStreams() {}

  /** Told of every chunk copied, and flushed once the copy ends. */
  public interface OnBytesCopiedListener {
    void onBytesCopied(int bytes);

    void flush();
  }

  /**
   * Copies all of {@code in} to {@code out}; neither stream is closed. The listener may be null.
   * Returns the number of bytes copied.
   */
  public static long copy(InputStream in, OutputStream out, OnBytesCopiedListener listener)
      throws IOException {
    byte[] buffer = new byte[BUFFER_SIZE];
    long total = 0;
    int read;
    // Each size reported is what a single read returned, so chunks can be smaller than the buffer.
    // An empty input reports no chunk but still flushes the listener.
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
      total += read;
      if (listener != null) {
        listener.onBytesCopied(read);
      }
    }
    // Flush is skipped when an IOException ends the copy early, so a listener sees no flush after
    // a failed copy.
    if (listener != null) {
      listener.flush();
    }
    return total;
  }
}
