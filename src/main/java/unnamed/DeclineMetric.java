/*
 * Lite protobuf message whose whole behavior lives in dispatchOperation, which the protobuf
 * runtime calls with an operation number. The static block registers the default instance before
 * any use.
 */
package unnamed;

/**
 * How often the user has declined the opt-in and how long ago the last decline was, logged when
 * SharedPrefsOptInPolicy suppresses the prompt. The fields are the ones the caller sets, the
 * presence word first.
 */
public final class DeclineMetric extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final DeclineMetric DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int flags;
  public int numDeclines;
  public long sinceDeclineMillis;

  static {
    DeclineMetric message = new DeclineMetric();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(DeclineMetric.class, message);
  }

  private DeclineMetric() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // The cases are offset by one from the operation number. Operation 1 reports the message as
    // initialized, 3 gives the message info, 4 a new message, 5 a builder, 6 the default instance
    // and 7 the shared parser. Any other number yields null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DeclineMetric();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (DeclineMetric.class) {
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
