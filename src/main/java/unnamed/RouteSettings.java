/*
 * A lite message type with one public int bit field that this class never reads. dispatchOperation
 * answers the runtime's numbered requests and builds the parser lazily.
 */
package unnamed;

/**
 * The settings part of a GetAppSplits response ({@link RouteRequest2#settings}). No caller reads
 * it.
 */
public final class RouteSettings extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final RouteSettings DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;

  static {
    RouteSettings message = new RouteSettings();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(RouteSettings.class, message);
  }

  private RouteSettings() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // After the shift by one, operation 3 gives message info with no field objects, 4 a new
    // instance, 5 a builder, 6 the default instance and 7 the parser; 2 and any other number give
    // null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RouteSettings();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile field plus a second read under the class lock mean at most one parser is
        // built, even when threads race.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (RouteSettings.class) {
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
