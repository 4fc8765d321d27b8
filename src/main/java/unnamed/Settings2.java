/*
 * Defines a message holding a Dimensions2 message, a Location message and three boolean flags; the
 * message fields start null. dynamicMethod returns the message info, new instances, builders, the
 * default instance or a parser built once, chosen by the runtime's operation number. The static
 * block registers the default instance under this class.
 */
package unnamed;

public final class Settings2 extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Settings2 defaultInstance = new Settings2();
  public Dimensions2 location;
  public boolean enabled;
  public Location details;
  public boolean verified;
  public boolean pending;

  private Settings2() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // The cases sit one below the operation number, so operation 6 reaches case 5, the default
    // instance.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Five entries, the same count as the instance fields.
        Object[] vals = {"", "", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Settings2();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Settings2.parser;
        if (parser == null) {
          synchronized (Settings2.class) {
            // Read again while locked, so concurrent first callers end up with the same parser.
            parser = Settings2.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Settings2.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Runs after defaultInstance is constructed, since the field comes first.
    ProtoHelper.registerDefaultInstance(Settings2.class, defaultInstance);
  }
}
