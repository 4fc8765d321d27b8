/*
 * A lite message for a uses-split tag with a single name field. The static block registers the
 * default instance after its initializer, and dynamicMethod serves ProtoHelper's numbered
 * requests.
 */
package unnamed;

/**
 * A lite message of the app manifest: a uses-split tag.
 */
public final class UsesSplit extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesSplit DEFAULT_INSTANCE = new UsesSplit();
  /** The split used. */
  public String name = "";

  static {
    ProtoHelper.registerDefaultInstance(UsesSplit.class, DEFAULT_INSTANCE);
  }

  private UsesSplit() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // With method counted from 1: 1 returns the byte 1, 4 a new UsesSplit, 5 a builder, 6 the
    // default instance and 7 the parser. Anything else returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesSplit();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is made lazily and only once, and the volatile field shows it fully built to
        // every thread.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesSplit.class) {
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
