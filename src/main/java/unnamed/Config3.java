/*
 * Defines a message with a title, two string-keyed maps, three Section fields, a width, a height
 * and an enabled flag. Both maps start as the shared ProtoMap.EMPTY. getItems replaces the items
 * map with mutableCopy() whenever its mutable flag is false, so callers do not receive the shared
 * empty map. dynamicMethod answers runtime requests by operation number, and the static block
 * registers the default instance.
 */
package unnamed;

public final class Config3 extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Config3 defaultInstance = new Config3();
  public String title = "";
  public ProtoMap<String, Node> items;
  private ProtoMap<String, String> cachedItems = ProtoMap.EMPTY;
  public Section start;
  public Section center;
  public Section end;
  public int width;
  public int height;
  public boolean enabled;

  private Config3() {
    ProtoMap cached = ProtoMap.EMPTY;
    this.items = cached;
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Operation numbers are shifted down by one. For example, 5 reaches case 4 and gets a new
    // MessageBuilder, and 2 falls through to null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Pairs the two map fields with entry defaults: StringEntryDefaults has string values and
        // StringWrapperEntryDefaults has Node values.
        Object[] vals = {"", StringEntryDefaults.entryDefaults, "", StringWrapperEntryDefaults.entryDefaults, "", "", "", "", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Config3();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Config3.parser;
        if (parser == null) {
          synchronized (Config3.class) {
            parser = Config3.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Config3.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  public final ProtoMap getItems() {
    ProtoMap items = this.items;
    // Copies only while the stored map reports itself immutable. Just after construction items is
    // EMPTY, so the first call stores a copy and returns it.
    if (!items.mutable) {
      this.items = items.mutableCopy();
    }
    return this.items;
  }

  static {
    // Runs after the defaultInstance initializer, which appears earlier in the class.
    ProtoHelper.registerDefaultInstance(Config3.class, defaultInstance);
  }
}
