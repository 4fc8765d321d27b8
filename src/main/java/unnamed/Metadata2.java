/*
 * An empty lite protobuf message with no fields. A single default instance is made and registered
 * at class load, and dispatchOperation serves the runtime's numbered requests for it.
 */
package unnamed;

/**
 * The message an Item (DNA config entry) holds as its owner. No caller reads a field of it, so it
 * has none.
 */
public final class Metadata2 extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final Metadata2 DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  static {
    Metadata2 message = new Metadata2();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(Metadata2.class, message);
  }

  private Metadata2() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Requests shift down by one: 1 gives the initialized byte, 3 the message info from
    // newMessageInfo, 4 a new message, 5 a builder, 6 the default instance and 7 the parser. 2 and
    // any other number give null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new Metadata2();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and is read again under the class lock, so at most one parser is
        // built even when threads race.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (Metadata2.class) {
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
