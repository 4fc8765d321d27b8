/*
 * Protocol-buffer style message holding two strings, answering its runtime's requests through
 * dispatch by method code. The default instance is registered in the static block, and the private
 * constructor, although declared last, is what builds it and every new instance.
 */
package unnamed;

public final class StringPairProtoMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final StringPairProtoMessage DEFAULT_INSTANCE = new StringPairProtoMessage();
  public String first_ = "";
  public String second_ = "";

  static {
    ProtoHelper.registerDefaultInstance(StringPairProtoMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Method codes are one-based.
    switch (method - 1) {
      // Code 1 gives the byte 1, while code 2 has no matching case and returns null through
      // default.
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", ""};
          return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new StringPairProtoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The unlocked volatile read serves every call after the first; the locked re-read
          // prevents a second parser when two threads race on first use.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (StringPairProtoMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }

  private StringPairProtoMessage() {}
}
