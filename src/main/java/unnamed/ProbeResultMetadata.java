/*
 * A lite message with the same dispatch scheme as the other probe messages, but with the plain
 * MessageBuilder as its builder. Under ProtoHelper's rules, bitField and bitField0 are presence
 * words by their prefix, and flagA is one because it is in the leading run. So code, cancelled,
 * enabled and flagB are data fields 1 to 4.
 */
package unnamed;

/**
 * The status of a failed GMS call as logged with an event: its status code and whether it was
 * cancelled (or succeeded). The fields are the ones the callers set, under the names they use.
 * The presence words come first.
 */
public final class ProbeResultMetadata extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ProbeResultMetadata DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;
  public int bitField0;
  public int flagA;

  public int code;
  /**
   * A boolean is written only when true, since false equals the default instance's value.
   */
  public boolean cancelled;
  public boolean enabled;
  public boolean flagB;

  static {
    ProbeResultMetadata message = new ProbeResultMetadata();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(ProbeResultMetadata.class, message);
  }

  private ProbeResultMetadata() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ProbeResultMetadata();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProbeResultMetadata.class) {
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
