/*
 * A protobuf-lite message whose single default instance is created and registered with the runtime
 * at class load. The runtime asks dispatchOperation for the pieces it needs, and the parser is
 * created lazily once and shared.
 */
package unnamed;

/**
 * Extra data GMS returns with an instant app's info: how to show its loading screen and how far it
 * is trusted. The fields are the ones the callers set, under the names they use. The presence words
 * come first.
 */
public final class AuxiliaryData extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final AuxiliaryData DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;

  public int loaderStyle;
  public String appCategory = "";
  public boolean approved;
  public int trustStatus;

  static {
    AuxiliaryData message = new AuxiliaryData();
    DEFAULT_INSTANCE = message;
    // Registering under the class lets the runtime find the default instance by type.
    ProtoHelper.registerDefaultInstance(AuxiliaryData.class, message);
  }

  private AuxiliaryData() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Operations are shifted down by one. For example, operation 4 reaches case 3 and yields a new
    // instance, while operation 2, and any operation above 7, yields null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AuxiliaryData();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER ensures that racing threads publish a
        // single parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (AuxiliaryData.class) {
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
