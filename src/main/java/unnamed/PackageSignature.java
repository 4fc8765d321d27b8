/*
 * A protobuf-lite style message with a name and a digest string. A static block makes and
 * registers the one default instance, and dispatchOperation answers the runtime's numbered
 * requests for new instances, builders, the default and a lazily made parser.
 */
package unnamed;

/**
 * One pinned package of a {@link PackageSignatureList}: its name and the Base64 SHA digest of its
 * signing certificate. The fields are the ones the callers read.
 */
public final class PackageSignature extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final PackageSignature DEFAULT_INSTANCE;
  /**
   * Same object as DEFAULT_INSTANCE, under a second name.
   */
  public static final PackageSignature defaultInstance;
  private static volatile ProtoParser PARSER;

  public int bitField;

  public String packageName = "";
  public String digest = "";

  static {
    PackageSignature message = new PackageSignature();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(PackageSignature.class, message);
  }

  private PackageSignature() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // The switch is on operation - 1: operation 1 gives byte 1, 3 the message info, 4 a new
    // instance, 5 a builder, 6 the default and 7 the parser; other codes give null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PackageSignature();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile field is read once without the lock and again under
        // it, so only one parser is ever stored.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (PackageSignature.class) {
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
