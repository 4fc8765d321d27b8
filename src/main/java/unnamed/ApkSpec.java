/*
 * A lite proto message carrying an archive's package, source id and versions, with one shared
 * default instance and a parser made on first use.
 */
package unnamed;

/**
 * Names an APK archive to download: the app's package, the source id and the version.
 * It has the fields its callers set and read.
 */
public final class ApkSpec extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ApkSpec DEFAULT_INSTANCE;
  /**
   * Both names refer to the one default message made in the static block.
   */
  public static final ApkSpec defaultInstance;
  private static volatile ProtoParser PARSER;

  /**
   * The strings start empty rather than null, so archiveFileName always has text to join.
   */
  public String packageName = "";
  public String sourceId = "";
  public int version;
  public int versionCode;

  static {
    ApkSpec message = new ApkSpec();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(ApkSpec.class, message);
  }

  private ApkSpec() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Dispatches on operation minus 1: operation 3 gets message info with no fields, 4 a new
    // message, 5 a builder, 6 the default instance and 7 the parser.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ApkSpec();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // Only the first caller to find PARSER unset creates it, under the class lock.
        if (parser == null) {
          synchronized (ApkSpec.class) {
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
