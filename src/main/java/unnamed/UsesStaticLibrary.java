/*
 * A lite message for a uses-static-library tag: the library's name, version and certificate digest
 * are public fields. The static block registers the default instance once its initializer has run,
 * and dynamicMethod answers ProtoHelper's numbered requests.
 */
package unnamed;

/**
 * A lite message of the app manifest: a uses-static-library tag.
 */
public final class UsesStaticLibrary extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesStaticLibrary DEFAULT_INSTANCE = new UsesStaticLibrary();
  /** Library name. */
  public String name = "";
  /** Library version. */
  public int version;
  /** Digest of the library's signing certificate. */
  public String certDigest = "";

  static {
    ProtoHelper.registerDefaultInstance(UsesStaticLibrary.class, DEFAULT_INSTANCE);
  }

  private UsesStaticLibrary() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 returns the byte 1, 4 a new message, 5 a builder on the default, 6 the default and
    // 7 the parser. Other numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesStaticLibrary();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The double check keeps parser creation to one thread, and the volatile field lets later
        // readers skip the lock.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesStaticLibrary.class) {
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
