/*
 * Holds a repeated list of ActivityStateEvent messages and answers the proto runtime's dispatch
 * calls with a constant byte, a fresh instance, a builder, the default instance or a shared parser
 * made on first use.
 */
package unnamed;

/**
 * A lite message of the event metadata: a list of activity state changes.
 */
public final class ActivityStateEventList extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ActivityStateEventList DEFAULT_INSTANCE = new ActivityStateEventList();

  /**
   * Starts as ProtoHelper's empty list, so a new message has no events until the list is replaced.
   */
  public ProtoList2<ActivityStateEvent> events = ProtoHelper.emptyProtoList();

  static {
    ProtoHelper.registerDefaultInstance(ActivityStateEventList.class, DEFAULT_INSTANCE);
  }

  private ActivityStateEventList() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // The switch is on method minus 1: method 7, for example, lands on case 6 and gets the parser,
    // and method 1 gets the byte 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ActivityStateEventList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // Double-checked under the class lock: only the first caller to find PARSER unset creates
        // it, and the volatile field lets every thread then read that one parser.
        if (parser == null) {
          synchronized (ActivityStateEventList.class) {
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
