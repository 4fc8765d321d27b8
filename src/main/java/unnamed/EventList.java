/*
 * Lite message that wraps a list of EventEntry; the default is registered on class load,
 * dispatchOperation answers numbered runtime requests, and parser creation waits until first use.
 */
package unnamed;

/**
 * The events GMS recorded while it looked up an instant app, sent back with the pre-launch info.
 * The fields are the ones the callers read.
 */
public final class EventList extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final EventList DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;

  /**
   * Starts as the shared empty list from ProtoHelper rather than null, so readers can iterate
   * without a check.
   */
  public ProtoList<EventEntry> items = ProtoHelper.emptyProtoList();

  static {
    EventList message = new EventList();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(EventList.class, message);
  }

  private EventList() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // As in the sibling messages, 1 gives byte 1, 3 empty message info, 4 a new message, 5 a
    // builder, 6 the default and 7 the parser; other numbers give null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new EventList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (EventList.class) {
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
