/*
 * Defines a message with a count, an index, an active flag, a timestamp, a label and a list. The
 * label starts empty and the list starts as the shared empty list. dynamicMethod returns the
 * message info, new instances, builders, the default instance or the lazily built parser according
 * to an operation number, and the static block registers the default instance.
 */
package unnamed;

public final class Location extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Location defaultInstance = new Location();
  public int count;
  public int index;
  public boolean active;
  public long timestamp;
  public String label = "";
  public ProtoList2 values = ProtoLists.EMPTY;

  private Location() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // The minus one makes operation 1 the first case. For example, operation 5 reaches case 4, a
    // new builder.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Six entries against six instance fields.
        Object[] vals = {"", "", "", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Location();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Location.parser;
        if (parser == null) {
          synchronized (Location.class) {
            // Re-read after taking the lock; without this, two threads could each create and store
            // their own parser.
            parser = Location.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Location.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Registration happens after the field initializer creates defaultInstance.
    ProtoHelper.registerDefaultInstance(Location.class, defaultInstance);
  }
}
