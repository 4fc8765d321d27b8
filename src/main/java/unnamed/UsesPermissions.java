/*
 * A lite message with no declared fields. dynamicMethod answers ProtoHelper's numbered requests,
 * and the static block registers the default instance once the initializer above has set it.
 */
package unnamed;


/**
 * A lite message of the app manifest.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class UsesPermissions extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesPermissions DEFAULT_INSTANCE = new UsesPermissions();

  static {
    ProtoHelper.registerDefaultInstance(UsesPermissions.class, DEFAULT_INSTANCE);
  }

  private UsesPermissions() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method numbers start at 1: 1 returns the byte 1, 4 a new message, 5 a builder, 6 the default
    // instance and 7 the parser. All others return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesPermissions();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile read avoids the lock after the first build, and the second check under the
        // lock lets only one thread create the parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesPermissions.class) {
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
