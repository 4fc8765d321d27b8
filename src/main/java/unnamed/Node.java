/*
 * Defines a message holding a list of Container messages, each of which holds a list of
 * ClientRequest messages. Section and Config3 use Node as the value type of their string-keyed
 * maps. dynamicMethod serves the runtime's numbered operations, and the static block registers the
 * default instance.
 */
package unnamed;

public final class Node extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final Node defaultInstance = new Node();
  public ProtoList2<Container> children;

  private Node() {
    this.children = ProtoLists.EMPTY;
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // Case k handles operation k + 1. Operation 2 has no case and yields null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Names Container.class as the second of two entries.
        Object[] vals = {"", Container.class};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new Node();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = Node.parser;
        if (parser == null) {
          synchronized (Node.class) {
            // Double-checked: a second read inside the lock keeps a single shared parser.
            parser = Node.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              Node.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Runs after the defaultInstance initializer, so the registered object is not null.
    ProtoHelper.registerDefaultInstance(Node.class, defaultInstance);
  }
}
