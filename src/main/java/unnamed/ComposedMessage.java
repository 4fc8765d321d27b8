/*
 * A message type with two nested message fields that answers the ProtoHelper runtime's dispatch
 * calls through dynamicMethod. One default instance is registered when the class loads, and the
 * parser is created lazily on first request.
 */
package unnamed;

public final class ComposedMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public PairListMessage first;
  public IntPairMessage second;
  public static final ComposedMessage defaultInstance = new ComposedMessage();

  static {
    ProtoHelper.registerDefaultInstance(ComposedMessage.class, defaultInstance);
  }

  @Override // unnamed.ProtoHelper
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {

    // Operation codes are shifted down by one. Codes 1, 3, 4, 5, 6 and 7 have branches; code 2 and
    // all others fall to null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", objects);
      case 3:
        return new ComposedMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Double-checked locking on the volatile field: the unlocked read skips the lock once the
        // parser exists, and the second read under the lock stops two threads from both creating
        // one.
        ProtoParser localParser = parser;

        if (localParser == null) {
          synchronized (ComposedMessage.class) {
            localParser = parser;
            if (localParser == null) {
              ProtoRawMessageInfo presetMessageInfo =
                      new ProtoRawMessageInfo(defaultInstance);
              localParser = presetMessageInfo;
              parser = (ProtoParser) presetMessageInfo;
            }
          }
        }

        return localParser;
      default:
        return null;
    }
  }

  private ComposedMessage() {
  }
}
