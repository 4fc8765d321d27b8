/*
 * Defines a message holding a single list, which starts as the shared empty list. EntryList's
 * default instance is also the value for the extension in Extensions. dynamicMethod answers the
 * runtime's numbered operations, and the static block registers the default instance.
 */
package unnamed;

public final class EntryList extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final EntryList defaultInstance = new EntryList();
  public ProtoList2 entries = ProtoLists.EMPTY;

  private EntryList() {
  }

  @Override
  protected final Object dynamicMethod(
      int methodToInvoke,
      Object arg0) {
    // After the minus-one shift, 7 reaches case 6 for the parser and 3 reaches case 2 for the
    // message info.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // A single entry for the single field.
        Object[] vals = {""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", vals);
      case 3:
        return new EntryList();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Lazily creates the shared parser.
        ProtoParser parser = EntryList.parser;
        if (parser == null) {
          synchronized (EntryList.class) {
            // Re-read under the lock; the volatile write below makes the finished parser visible
            // to threads outside the lock.
            parser = EntryList.parser;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(defaultInstance);
              EntryList.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    // Runs after defaultInstance is built.
    ProtoHelper.registerDefaultInstance(EntryList.class, defaultInstance);
  }
}
