/*
 * Holds one int and serves the lite runtime through dynamicMethod. The static block registers
 * DEFAULT_INSTANCE so the runtime can look it up by class.
 */
package unnamed;

/**
 * A lite message holding one int: an activity's screenOrientation in the manifest messages.
 */
public final class IntValue extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final IntValue DEFAULT_INSTANCE = new IntValue();
  /** The value. */
  public int value;

  static {
    ProtoHelper.registerDefaultInstance(IntValue.class, DEFAULT_INSTANCE);
  }

  private IntValue() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are shifted down by one before dispatch: method 1 gives (byte) 1, 4 a new empty
    // message, 5 a builder, 6 the default instance and 7 the parser. Methods 2 and 3, and any
    // other number, give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new IntValue();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the volatile field builds the parser at most once, even when
          // the first calls arrive concurrently.
          synchronized (IntValue.class) {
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
