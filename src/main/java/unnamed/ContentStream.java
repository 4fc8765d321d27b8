/*
 * Wraps a byte stream together with facts about its range. ofLength marks every byte as local from
 * offset 0. wrap marks no byte as local and records the length the server gave. rewrap copies all
 * four facts onto a new stream, so a filtering wrapper over the same bytes keeps them.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A download stream with what is known about its content: the offset it starts at, how many of
 * its bytes come from a local copy, its total length and where it comes from (1 network, 2 hint
 * cache, 3 hint cache then network, 4 local provider).
 */
public final class ContentStream extends FilterInputStream {
  static final int SOURCE_NETWORK = 1;
  static final int SOURCE_HINT_CACHE = 2;

  /**
   * Zero from ofLength and wrap; rewrap carries over whatever offset the wrapped stream had.
   */
  final long startOffset;
  /**
   * Example: ofLength(in, 1000) gives localLength 1000 and totalLength 1000, while wrap(in, 1000)
   * gives localLength 0 and totalLength 1000.
   */
  final long localLength;
  final long totalLength;
  final int source;

  public ContentStream(InputStream in, long startOffset, long localLength, long totalLength,
      int source) {
    super(in);
    this.startOffset = startOffset;
    this.localLength = localLength;
    this.totalLength = totalLength;
    this.source = source;
  }

  /** All length bytes of the stream are held locally. */
  static ContentStream ofLength(InputStream in, long length) {
    return new ContentStream(in, 0, length, length, SOURCE_HINT_CACHE);
  }

  /** A network response of contentLength bytes (-1 when the server sent no length). */
  static ContentStream wrap(InputStream in, long contentLength) {
    return new ContentStream(in, 0, 0, contentLength, SOURCE_NETWORK);
  }

  /** The same content description around another stream over the same bytes. */
  static ContentStream rewrap(ContentStream content, InputStream in) {
    return new ContentStream(in, content.startOffset, content.localLength, content.totalLength,
        content.source);
  }
}
