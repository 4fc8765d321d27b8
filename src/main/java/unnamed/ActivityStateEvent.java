/*
 * Holds one int, state, with bitField0 recording whether it is set, and answers the protobuf-lite
 * runtime through dispatch. Method 1 returns byte 1, 4 a new instance, 5 a builder, 6 the default
 * instance and 7 a parser created once; other numbers return null.
 */
package unnamed;

/**
 * A lite message of the event metadata: one activity state change. bitField0 bit 1 marks state
 * as set.
 */
public final class ActivityStateEvent extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ActivityStateEvent DEFAULT_INSTANCE = new ActivityStateEvent();

  /**
   * Both ints start at 0, so DEFAULT_INSTANCE has state unset and equal to 0.
   */
  public int bitField0;
  public int state;

  static {
    ProtoHelper.registerDefaultInstance(ActivityStateEvent.class, DEFAULT_INSTANCE);
  }

  private ActivityStateEvent() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ActivityStateEvent();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ActivityStateEvent.class) {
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
