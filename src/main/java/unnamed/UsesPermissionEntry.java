/*
 * A lite message for one requested permission, with its name and maxSdkVersion as public fields.
 * The static block registers the default instance after the initializer above has set it, and
 * dynamicMethod serves ProtoHelper's numbered requests.
 */
package unnamed;

/**
 * A lite message of the resolved manifest: a requested permission.
 */
public final class UsesPermissionEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesPermissionEntry DEFAULT_INSTANCE = new UsesPermissionEntry();
  /** Permission name. */
  public String name = "";
  /** Last SDK it is requested on; 0 or less: every SDK. */
  public int maxSdkVersion;

  static {
    ProtoHelper.registerDefaultInstance(UsesPermissionEntry.class, DEFAULT_INSTANCE);
  }

  private UsesPermissionEntry() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 returns the byte 1, 4 a fresh entry, 5 a builder over the default, 6 the default
    // and 7 the parser. Numbers not listed return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesPermissionEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile field publishes a fully built parser, and the
        // recheck inside the lock keeps a second one from being made.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesPermissionEntry.class) {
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
