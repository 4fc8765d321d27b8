/*
 * Lite protobuf message holding a name and a version; the runtime reaches its instances, builder
 * and parser only through dynamicMethod, chosen by a numeric selector.
 */
package unnamed;

/**
 * A lite message of the app manifest: a static-library tag.
 */
public final class StaticLibrary extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final StaticLibrary DEFAULT_INSTANCE = new StaticLibrary();
  /** Library name. */
  public String name = "";
  /** Library version. */
  public int version;

  static {
    ProtoHelper.registerDefaultInstance(StaticLibrary.class, DEFAULT_INSTANCE);
  }

  private StaticLibrary() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The selector minus one picks the answer: 0 gives byte 1, 3 a new empty instance, 4 a builder
    // over the default, 5 the default, 6 the parser; any other value yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new StaticLibrary();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (StaticLibrary.class) {
            parser = PARSER;
            // Checked again under the class lock on the volatile field, so one parser is built and
            // then shared by all threads.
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
