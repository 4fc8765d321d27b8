/*
 * Answers the protobuf runtime's requests through dynamicMethod, starting from the default
 * instance that the static block builds and registers when the class loads. The parser is built
 * once, on first request, and then shared.
 */
package unnamed;

/**
 * The lite message of a flag's configuration. Its class is missing and its fields are not known:
 * it keeps the bytes it reads as unknown fields and writes them back unchanged.
 */
public final class FlagConfigProto extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final FlagConfigProto defaultInstance;
  private static volatile ProtoParser parser;

  static {
    FlagConfigProto message = new FlagConfigProto();
    defaultInstance = message;
    registerDefaultInstance(FlagConfigProto.class, message);
  }

  private FlagConfigProto() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // Each request gets a fixed answer: the byte 1, a fresh empty message, a builder over the
    // default instance, the default instance itself, or the shared parser. Any other request gets
    // null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new FlagConfigProto();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        ProtoParser parser = FlagConfigProto.parser;
        // Double-checked locking on the volatile field: the lock is taken only while no parser
        // exists, and the second read inside it stops two threads from each building one.
        if (parser == null) {
          synchronized (FlagConfigProto.class) {
            parser = FlagConfigProto.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              FlagConfigProto.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
