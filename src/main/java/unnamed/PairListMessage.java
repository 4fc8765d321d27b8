/*
 * A message type with two repeated string fields, both starting as the shared empty list, that
 * answers the ProtoHelper runtime's dispatch calls through dynamicMethod. The default instance is
 * registered at class load, and the parser is made lazily on first request.
 */
package unnamed;

public final class PairListMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final PairListMessage defaultInstance = new PairListMessage();
  private static volatile ProtoParser parser;
  public ProtoList2<String> firstItems = ProtoLists.EMPTY_LIST;
  public ProtoList2<String> secondItems = ProtoLists.EMPTY_LIST;

  static {
    ProtoHelper.registerDefaultInstance(PairListMessage.class, defaultInstance);
  }

  @Override // unnamed.ProtoHelper
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {

    // Switching on code minus one handles codes 1 and 3 through 7; code 2 and any other value
    // return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(defaultInstance, "", new Object[]{"", ""});
      case 3:
        return new PairListMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Double-checked locking: the volatile field is read without locking first, and re-read
        // under the class lock so that only one parser is ever created and stored.
        ProtoParser localParser = parser;
        if (localParser == null) {
          synchronized (PairListMessage.class) {
            localParser = parser;
            if (localParser == null) {
              ProtoRawMessageInfo presetMessageInfo0 =
                      new ProtoRawMessageInfo(defaultInstance);
              localParser = presetMessageInfo0;
              parser = presetMessageInfo0;
            }
          }
        }
        return localParser;
      default:
        return null;
    }
  }

  private PairListMessage() {
  }
}
