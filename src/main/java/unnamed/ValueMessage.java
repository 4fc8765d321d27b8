/*
 * A lite message with one value whose case valueCase holds. A single static block creates the
 * default instance, stores it and registers it, in that order. dynamicMethod answers ProtoHelper's
 * numbered requests, counting from 1: 1 returns the byte 1, 4 a new message, 5 a builder, 6 the
 * default instance, 7 the lazily built parser, and other numbers return null.
 */
package unnamed;

/**
 * A lite message holding one value (a oneof; valueCase says which case value holds: 5 is a
 * string). Its class is missing.
 */
public final class ValueMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ValueMessage defaultInstance;
  private static volatile ProtoParser parser;
  public int valueCase;
  public Object value;

  static {
    ValueMessage message = new ValueMessage();
    defaultInstance = message;
    registerDefaultInstance(ValueMessage.class, message);
  }

  private ValueMessage() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ValueMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // The local variable shadows the static field, so the static one is named through the
        // class.
        ProtoParser parser = ValueMessage.parser;
        if (parser == null) {
          synchronized (ValueMessage.class) {
            parser = ValueMessage.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              ValueMessage.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
