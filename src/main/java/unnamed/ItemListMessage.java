/*
 * A message type holding a repeated list of ComposedMessage entries that answers the ProtoHelper
 * runtime's dispatch calls through dynamicMethod. The default instance is created and registered
 * in the static block, and new instances start with the shared empty list.
 */
package unnamed;

public final class ItemListMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ItemListMessage defaultInstance;
  private static volatile ProtoParser parser;
  public ProtoList2<ComposedMessage> items;

  static {
    ItemListMessage itemList = new ItemListMessage();
    defaultInstance = itemList;
    registerDefaultInstance(ItemListMessage.class, itemList);
  }

  private ItemListMessage() {
    items = ProtoLists.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Besides the two strings, the info array names ComposedMessage.class as the element type
        // of the repeated field.
        return newMessageInfo(defaultInstance, "", new Object[]{"", ComposedMessage.class});
      case 3:
        return new ItemListMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Double-checked locking: the lock is taken only while no parser exists, and the re-check
        // inside it ensures only one instance is ever published to the volatile field.
        ProtoParser parser = ItemListMessage.parser;
        if (parser == null) {
          synchronized (ItemListMessage.class) {
            ProtoParser parser2 = ItemListMessage.parser;
            parser = parser2;
            if (parser2 == null) {
              ProtoRawMessageInfo protoRawMessageInfo = new ProtoRawMessageInfo(
                      defaultInstance);
              ItemListMessage.parser = protoRawMessageInfo;
              parser = protoRawMessageInfo;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
