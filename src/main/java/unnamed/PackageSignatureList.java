/*
 * A message holding a list of PackageSignature entries, which starts as the shared empty proto
 * list. The static block registers its default instance, and dispatchOperation serves the
 * runtime's numbered requests.
 */
package unnamed;

/**
 * The packages whose signing certificate is pinned by digest, as the bypass-opt-in flag holds
 * them. The fields are the ones the callers read.
 */
public final class PackageSignatureList extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final PackageSignatureList DEFAULT_INSTANCE;
  /**
   * A second name for DEFAULT_INSTANCE; both point at one object.
   */
  public static final PackageSignatureList defaultInstance;
  private static volatile ProtoParser PARSER;

  public int bitField;

  public ProtoList<PackageSignature> entries = ProtoHelper.emptyProtoList();

  static {
    PackageSignatureList message = new PackageSignatureList();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(PackageSignatureList.class, message);
  }

  private PackageSignatureList() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Codes are shifted down by one: 1 returns byte 1, 3 the message info, 4 a fresh list message,
    // 5 a builder, 6 the default and 7 the parser; anything else returns null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PackageSignatureList();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is made on first request under the class lock; the volatile read lets later
        // calls skip the lock.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (PackageSignatureList.class) {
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
