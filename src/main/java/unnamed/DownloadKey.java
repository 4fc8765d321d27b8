/*
 * Lite message whose public fields callers set and read directly, with one default instance
 * registered when the class loads and shared under two static names.
 */
package unnamed;

/**
 * Identifies one download: the APK it fetches and the token of the full archive. (Callers also
 * read the containers of a patch download, container and patchContainer, of type Container, which
 * does not compile yet.)
 * It has the fields its callers set and read.
 */
public final class DownloadKey extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final DownloadKey DEFAULT_INSTANCE;
  public static final DownloadKey defaultInstance;
  private static volatile ProtoParser PARSER;

  public ApkSpec apkSpec;
  public TokenInfo token;
  public TokenInfo tokenInfo;
  public TokenInfo fullArchive;
  public Container container;

  static {
    DownloadKey message = new DownloadKey();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(DownloadKey.class, message);
  }

  private DownloadKey() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Operation 1 answers byte 1, 3 message info with no field entries, 4 a fresh instance, 5 a
    // builder over the default, 6 the default, 7 the parser; 2 and unknown numbers get null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DownloadKey();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // The volatile read skips the lock once the parser exists, and the recheck under the class
        // lock keeps two racing first calls from building two parsers.
        if (parser == null) {
          synchronized (DownloadKey.class) {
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
