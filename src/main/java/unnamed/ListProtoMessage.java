/*
 * Protocol-buffer style message holding only a list of LabeledProtoMessage items, which answers
 * its runtime through dispatch by method code. Its default instance is registered with ProtoHelper
 * during class initialization, and its parser is made lazily and reused.
 */
package unnamed;

public final class ListProtoMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ListProtoMessage DEFAULT_INSTANCE = new ListProtoMessage();
  public ProtoList<LabeledProtoMessage> items_ = ProtoArrayList.EMPTY_LIST;

  static {
    ProtoHelper.registerDefaultInstance(ListProtoMessage.class, DEFAULT_INSTANCE);
  }

  private ListProtoMessage() {}

  @Override
  protected final Object dispatch(int method, Object arg0) {
    // Method codes are one-based.
    switch (method - 1) {
      // Code 1 yields the byte 1; code 2 is not matched and returns null from default.
      case 0:
        return (byte) 1;
      case 2:
        {
          // LabeledProtoMessage.class in the info array is the element type of items_.
          Object[] objects = {"", LabeledProtoMessage.class};
          return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new ListProtoMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Reading the volatile PARSER first avoids the lock after creation, and re-checking
          // inside the lock ensures only one parser is ever stored.
          ProtoParser parser = PARSER;
          if (parser == null) {
            synchronized (ListProtoMessage.class) {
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
