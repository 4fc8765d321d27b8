/*
 * Lite message with public offset and length fields that callers read directly; dynamicMethod
 * answers runtime requests by number and creates the parser lazily.
 */
package unnamed;

/**
 * A segment of a download stream (ClientRequest.destination): its offset and length in the stream.
 * The fields are what SegmentStreamsCallable reads.
 */
public final class Endpoint extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final Endpoint DEFAULT_INSTANCE = new Endpoint();
  public long offset;
  public long length;

  static {
    // Field initializers run in textual order, so DEFAULT_INSTANCE is already built when this
    // block registers it.
    ProtoHelper.registerDefaultInstance(Endpoint.class, DEFAULT_INSTANCE);
  }

  private Endpoint() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Numbers 1, 4, 5, 6 and 7 get byte 1, a new instance, a builder, the default and the parser;
    // 2, 3 and any other number return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new Endpoint();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (Endpoint.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
