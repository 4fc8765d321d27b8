/*
 * Defines a message with a kind string, a digest as bytes, a size and an owner message. Kind and
 * digest start empty and owner starts null. dynamicMethod maps the runtime's operation numbers to
 * the message info, new objects, the default instance or a parser created once, and the static
 * block registers the default instance.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class Item extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Item defaultInstance = new Item();
  public String kind = "";
  public ByteString digest = ByteString.EMPTY;
  public long size;
  public Metadata2 owner;

  private Item() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Shifting by one maps operation 1 to case 0, which always answers the byte 1.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Four entries, as many as the instance fields.
        Object[] vals = {"", "", "", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Item();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Item.parser;
        if (parser == null) {
          synchronized (Item.class) {
            // Checked once more under the class lock, so concurrent first calls share one parser.
            parser = Item.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Item.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // defaultInstance precedes this block in textual order, so it is already set.
    ProtoHelper.registerDefaultInstance(Item.class, defaultInstance);
  }
}
