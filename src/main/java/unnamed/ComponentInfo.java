/*
 * Supplies a message's default-instance machinery. dynamicMethod answers the base class by number,
 * and a is the alias that other messages call.
 */
package unnamed;


/**
 * A lite message of the app manifest, held by the nano Activity.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class ComponentInfo extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ComponentInfo extension = new ComponentInfo();

  static {
    // The static block registers the default instance with the class before any other use.
    ProtoHelper.registerDefaultInstance(ComponentInfo.class, extension);
  }

  private ComponentInfo() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Numbers are shifted by one. Method 1 gives (byte) 1, 4 a new instance, 5 a builder over the
    // default, 6 the default itself and 7 the parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ComponentInfo();
      case 4:
        return new MessageBuilder(extension);
      case 5:
        return extension;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          // The parser is checked again under the class lock, and the field is volatile, so one
          // parser is built and every thread then reads that one.
          synchronized (ComponentInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(extension);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  /** The name the nano messages call the dynamic method by. */
  public final Object a(int method, Object arg) {
    return dynamicMethod(method, arg);
  }
}
