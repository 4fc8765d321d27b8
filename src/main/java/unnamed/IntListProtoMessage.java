/*
 * Protocol-buffer style message holding an int and a list, which answers its runtime's requests
 * through dispatch by method code. DEFAULT_INSTANCE is registered with ProtoHelper when the class
 * loads, and a single parser is created lazily and then shared.
 */
package unnamed;

public final class IntListProtoMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final IntListProtoMessage DEFAULT_INSTANCE = new IntListProtoMessage();
  public int count_;
  public ProtoList<String> items_ = ProtoArrayList.EMPTY_LIST;

  static {
    ProtoHelper.registerDefaultInstance(IntListProtoMessage.class, DEFAULT_INSTANCE);
  }

  private IntListProtoMessage() {}

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Method codes are one-based.
    switch (method - 1) {
      // Code 1 returns the byte 1, while code 2 has no case and yields null through default.
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects = {"", ""};
          return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new IntListProtoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile read skips the lock once PARSER exists, and the second check under the
          // lock stops two threads from each installing a parser.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (IntListProtoMessage.class) {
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
