/*
 * Lite protobuf message whose behaviour comes through dispatchOperation. The shared default
 * instance is built and registered once in the static block, and the parser and builders are made
 * from it.
 */
package unnamed;

/**
 * The WorkManager worker event logged with an event's metadata: the worker's name and how many of
 * its jobs were found. The fields are the ones the callers set, under the names they use. The
 * presence word comes first.
 */
public final class LogFlushEvent extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final LogFlushEvent DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField0_;
  public String workerName_ = "";
  public int workerCount_;

  static {
    LogFlushEvent message = new LogFlushEvent();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(LogFlushEvent.class, message);
  }

  private LogFlushEvent() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // operation is shifted down by one. Value 2 (case 1) and any unknown value return null.
    switch (operation - 1) {
      case 0:
        // Always reports the message as initialized.
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new LogFlushEvent();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile field, so the parser is created at most once from
        // the default instance.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (LogFlushEvent.class) {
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
