/*
 * Lite message with public fields that callers use directly; the static block registers the
 * default, and dispatchOperation answers the runtime by number, building message info with no
 * field entries.
 */
package unnamed;

/**
 * One event of an {@link EventList}: its type number and when it happened. Its message info is
 * hidden; the fields are the ones the callers read.
 */
public final class EventEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final EventEntry DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;

  public int sizeBytes;
  public long timestamp;

  static {
    EventEntry message = new EventEntry();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(EventEntry.class, message);
  }

  private EventEntry() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Numbers 1 and 3 to 7 map in turn to byte 1, message info, a new instance, a builder, the
    // default and the parser; 2 and other numbers return null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EventEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // A volatile read outside the lock and a reread inside it make racing first calls share
        // one parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (EventEntry.class) {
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
