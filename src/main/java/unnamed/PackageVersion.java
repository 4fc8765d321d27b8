/*
 * A message with a package name and a version code, defaulting to empty and zero. Its single
 * default instance is registered statically, and dispatchOperation returns instances, builders,
 * the default and the parser by code.
 */
package unnamed;

/**
 * A package and its version code, as logged with an event. The fields are the ones the callers
 * set, under the names they use. The presence words come first.
 */
public final class PackageVersion extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final PackageVersion DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;

  public int bitField;

  public String packageName = "";
  public int versionCode;

  static {
    PackageVersion message = new PackageVersion();
    DEFAULT_INSTANCE = message;
    ProtoHelper.registerDefaultInstance(PackageVersion.class, message);
  }

  private PackageVersion() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // operation - 1 picks the case, so the runtime's codes 1, 3, 4, 5, 6 and 7 map to the cases
    // listed; an unlisted code returns null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PackageVersion();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // Checked again inside the lock so two first callers cannot both build a parser.
        if (parser == null) {
          synchronized (PackageVersion.class) {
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
