/*
 * A key made of a tag and a data string. StreamPipeline matches configuration rules against it,
 * and the logger labels wrapped streams with it. equals and hashCode use both fields.
 */
package unnamed;

public final class StreamIdentifier {
  public String streamData;
  public String streamTag;

  public StreamIdentifier() {}

  /**
   * Only streamData is checked for null. A null streamTag is accepted, but equals, hashCode and
   * toString dereference it.
   */
  public StreamIdentifier(String streamTag, String streamData) {
    this.streamTag = streamTag;
    if (streamData == null) {
      throw new NullPointerException("Null streamData");
    }
    this.streamData = streamData;
  }

  public static StreamIdentifier of(String streamTag, String streamData) {
    return new StreamIdentifier(streamTag, streamData);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (obj instanceof StreamIdentifier) {
      StreamIdentifier streamIdentifier = (StreamIdentifier) obj;
      return streamTag.equals(streamIdentifier.streamTag)
          && streamData.equals(streamIdentifier.streamData);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (streamTag.hashCode() ^ 1000003) * 1000003 ^ streamData.hashCode();
  }

  @Override
  public final String toString() {
    String streamTag = this.streamTag;
    String streamData = this.streamData;

    // 41 is the fixed text: "StreamIdentifier{streamTag=" (27 chars), ", streamData=" (13) and "}"
    // (1).
    StringBuilder builder = new StringBuilder(streamTag.length() + 41 + streamData.length());
    builder.append("StreamIdentifier{streamTag=");
    builder.append(streamTag).append(", streamData=").append(streamData).append("}");

    return builder.toString();
  }
}
