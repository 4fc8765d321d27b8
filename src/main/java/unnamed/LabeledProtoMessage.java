/*
 * Protocol-buffer style message with two ints, a label string and a list of MixedProtoMessage
 * entries, served through dispatch by method code. The shared default instance is registered at
 * class load, and the parser is built once on first request.
 */
package unnamed;

public final class LabeledProtoMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final LabeledProtoMessage DEFAULT_INSTANCE = new LabeledProtoMessage();
  public int limit_;
  public int count_;
  public String label_ = "";
  public ProtoList<MixedProtoMessage> entries_ = ProtoArrayList.EMPTY_LIST;

  static {
    ProtoHelper.registerDefaultInstance(LabeledProtoMessage.class, DEFAULT_INSTANCE);
  }

  private LabeledProtoMessage() {}

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Method codes are one-based.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      // Method code 2 has no case here and falls through to default, returning null.
      case 2:
        {
          // The info array ends with MixedProtoMessage.class, the element type of entries_.
          Object[] objects = {"", "", "", "", MixedProtoMessage.class};
          return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new LabeledProtoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking: later calls read the volatile PARSER without locking, and the
          // re-read inside the lock keeps creation to a single instance.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (LabeledProtoMessage.class) {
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
