/*
 * A lite protobuf message with no declared fields. Its single default instance is created by the
 * field initializer before the static block registers it, and dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;


/**
 * A lite message of the app manifest.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class MetadataEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final MetadataEntry DEFAULT_INSTANCE = new MetadataEntry();

  static {
    ProtoHelper.registerDefaultInstance(MetadataEntry.class, DEFAULT_INSTANCE);
  }

  private MetadataEntry() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests shift down by one: 1 gives the initialized byte, 4 a new message, 5 a builder, 6
    // the default instance and 7 the parser. 2, 3 and any other number give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new MetadataEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The check is made twice on the volatile PARSER, once inside the class lock, so racing
        // threads end up sharing one parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (MetadataEntry.class) {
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
