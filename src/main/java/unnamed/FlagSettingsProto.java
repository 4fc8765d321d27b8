/*
 * Serves the protobuf runtime through dynamicMethod, from a default instance created and
 * registered in the static block when the class is first loaded. The parser is made lazily on
 * first request and reused after that.
 */
package unnamed;

/**
 * The lite message of a flag's settings. Its class is missing and its fields are not known: it
 * keeps the bytes it reads as unknown fields and writes them back unchanged.
 */
public final class FlagSettingsProto extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final FlagSettingsProto defaultInstance;
  private static volatile ProtoParser parser;

  static {
    FlagSettingsProto message = new FlagSettingsProto();
    defaultInstance = message;
    registerDefaultInstance(FlagSettingsProto.class, message);
  }

  private FlagSettingsProto() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // The answer depends only on the request: the byte 1, a new empty message, a builder seeded
    // with the default instance, that default instance, or the one shared parser. Anything else
    // yields null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new FlagSettingsProto();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        ProtoParser parser = FlagSettingsProto.parser;
        // The volatile field is read first without locking. Inside the class lock it is read
        // again, so two threads racing here still end up sharing a single parser.
        if (parser == null) {
          synchronized (FlagSettingsProto.class) {
            parser = FlagSettingsProto.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              FlagSettingsProto.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
