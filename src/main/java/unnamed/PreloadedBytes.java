/*
 * A plain immutable holder: it never reads or closes the stream, and nothing here checks that
 * availableLength is at most totalLength.
 */
package unnamed;

import java.io.InputStream;

/**
 * The preloaded start of a download: availableLength bytes readable from stream, out of
 * totalLength bytes for the whole download.
 */
final class PreloadedBytes {
  final InputStream stream;
  final long availableLength;
  final long totalLength;

  PreloadedBytes(InputStream stream, long availableLength, long totalLength) {
    this.stream = stream;
    this.availableLength = availableLength;
    this.totalLength = totalLength;
  }
}
