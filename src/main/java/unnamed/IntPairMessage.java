/*
 * A message type with two int fields that answers the ProtoHelper runtime's dispatch calls through
 * dynamicMethod. Its shared default instance is registered at class load, and its parser is built
 * lazily the first time one is asked for.
 */
package unnamed;

public final class IntPairMessage extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser parser;
  public static final IntPairMessage defaultInstance = new IntPairMessage();
  public int firstValue;
  public int secondValue;

  static {
    ProtoHelper.registerDefaultInstance(IntPairMessage.class, defaultInstance);
  }

  @Override // unnamed.ProtoHelper
  protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
    // Codes arrive one-based. Codes 1 and 3 through 7 are handled; code 2 and anything else return
    // null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", ""};
        return ProtoHelper.newMessageInfo(defaultInstance, "", objects);
      case 3:
        return new IntPairMessage();
      case 4:
        return new MessageBuilder(defaultInstance);
      case 5:
        return defaultInstance;
      case 6:
        // Double-checked locking: the volatile read avoids locking once a parser exists, and the
        // re-read under the class lock keeps concurrent first callers from each building their
        // own.
        ProtoParser protoParser = parser;
        if (protoParser == null) {
          synchronized (IntPairMessage.class) {
            protoParser = parser;
            if (protoParser == null) {
              ProtoRawMessageInfo instanceMessageInfo =
                      new ProtoRawMessageInfo(defaultInstance);

              protoParser = instanceMessageInfo;
              parser = (ProtoParser) instanceMessageInfo;
            }
          }
        }

        return protoParser;
      default:
        return null;
    }
  }

  private IntPairMessage() {
  }
}
