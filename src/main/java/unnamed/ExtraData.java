/*
 * Lite message with no declared fields; a field initializer builds the default, the static block
 * registers it, and dynamicMethod serves instances, builders and a lazily made parser.
 */
package unnamed;

/**
 * A lite message of a client request (ClientRequest.extras).
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class ExtraData extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ExtraData DEFAULT_INSTANCE = new ExtraData();

  static {
    // Field initializers run in textual order before this block, so DEFAULT_INSTANCE is already
    // non-null when it is registered.
    ProtoHelper.registerDefaultInstance(ExtraData.class, DEFAULT_INSTANCE);
  }

  private ExtraData() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // 2, 3 and any number outside 1 to 7 return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ExtraData();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ExtraData.class) {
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
