/*
 * An empty lite message type whose default instance is kept in the field named extension.
 * dynamicMethod answers the runtime's numbered requests, and a() exposes the same dispatch
 * publicly.
 */
package unnamed;


/**
 * A lite message of the app manifest, held by the nano Application.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class ServiceInfo extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final ServiceInfo extension = new ServiceInfo();

  static {
    ProtoHelper.registerDefaultInstance(ServiceInfo.class, extension);
  }

  private ServiceInfo() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // After the shift by one, method 1 gives byte 1, 4 a new message, 5 a builder, 6 the default
    // instance and 7 the shared parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new ServiceInfo();
      case 4:
        return new MessageBuilder(extension);
      case 5:
        return extension;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ServiceInfo.class) {
            parser = PARSER;
            if (parser == null) {
              // Built once: the volatile read plus the second check under the class lock stop
              // racing threads from making two parsers.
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
