/*
 * Protocol-buffer style message with start and end ints, a string list and a text string,
 * dispatched by method code. Class loading registers DEFAULT_INSTANCE with ProtoHelper, and the
 * first request for a parser creates the one that all later requests share.
 */
package unnamed;

public final class MixedProtoMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final MixedProtoMessage DEFAULT_INSTANCE = new MixedProtoMessage();
  public int start_;
  public int end_;
  public ProtoList<String> values_ = ProtoArrayList.EMPTY_LIST;
  public String text_ = "";

  static {
    ProtoHelper.registerDefaultInstance(MixedProtoMessage.class, DEFAULT_INSTANCE);
  }

  private MixedProtoMessage() {}

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Method codes are one-based.
    switch (method - 1) {
      // Method code 1 returns the byte 1; code 2 has no case and reaches default, returning null.
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", "", "", ""};
          return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new MixedProtoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: a non-null volatile read returns at once, and otherwise the
          // value is re-read under the class lock before a parser is built.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (MixedProtoMessage.class) {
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
}
