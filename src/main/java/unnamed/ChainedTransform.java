/*
 * Runs the wrapped throttling transform on a download stream and, when the input is a
 * ContentStream, rewraps the result so the content-length wrapper is kept around the transformed
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Applies the inner transform; a {@link ContentStream} input keeps its wrapper around the
 * transformed stream.
 */
final class ChainedTransform implements StreamTransform {
  /**
   * Must be a ThrottledTransform; any other transform fails with ClassCastException on first use.
   */
  private final StreamTransform inner;

  public final InputStream applyTransform(InputStream stream) throws IOException {
    if (stream instanceof ContentStream) {
      return ContentStream.rewrap(
          (ContentStream) stream, ((ThrottledTransform) inner).applyThrottle(stream));
    }
    return ((ThrottledTransform) inner).applyThrottle(stream);
  }

  public ChainedTransform(StreamTransform inner) {
    this.inner = inner;
  }

  @Override
  public final Object transform(Object inputStream) throws IOException {
    InputStream stream = (InputStream) inputStream;
    return applyTransform(stream);
  }
}
