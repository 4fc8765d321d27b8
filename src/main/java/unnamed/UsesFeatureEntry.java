/*
 * A lite message for one requested feature: its name, GLES version and requirement number are
 * public fields. dynamicMethod answers ProtoHelper's numbered requests, and the static block
 * registers the default instance once its initializer has run.
 */
package unnamed;

/**
 * A lite message of the resolved manifest: a requested feature.
 */
public final class UsesFeatureEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesFeatureEntry DEFAULT_INSTANCE = new UsesFeatureEntry();
  /** Feature name. */
  public String name = "";
  /** Requested GLES version. */
  public int glEsVersion;
  /** Requirement number (see FeatureRequirement.toNumber). */
  public int requirement;

  static {
    ProtoHelper.registerDefaultInstance(UsesFeatureEntry.class, DEFAULT_INSTANCE);
  }

  private UsesFeatureEntry() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Counting from 1: method 1 returns the byte 1, 4 a new empty entry, 5 a builder, 6 the
    // default instance and 7 the parser. Any other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesFeatureEntry();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is built at most once. The unlocked volatile read serves later callers, and
        // the locked second read settles a race between first callers.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesFeatureEntry.class) {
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
