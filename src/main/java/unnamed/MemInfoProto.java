/*
 * Holds memory and storage figures in a lite protobuf message whose public fields callers set
 * directly. One shared empty instance is built at class load, reachable under two names, and
 * registered with ProtoHelper. dispatch answers the runtime's numbered requests with that
 * instance, a new message, a builder or a parser that is made once.
 */
package unnamed;

/**
 * A lite message of the event metadata: memory and storage figures in KB (the lite form of the
 * memory info). Its callers set the same slots under several names, each of them a field here:
 * HeapBackedPipe (bits, maxKb, totalKb, freeKb, requiredKb), ProcessMemoryUtils (bitField,
 * memTotal, memFree, entries of ToggleState), AppCleanupTask (bitField0, totalSpace, freeSpace).
 */
public final class MemInfoProto extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final MemInfoProto DEFAULT_INSTANCE;
  public static final MemInfoProto defaultInstance;

  public int bits;
  public int bitField;
  public int bitField0;
  public long maxKb;
  public long totalKb;
  public long freeKb;
  public long requiredKb;
  public long memTotal;
  public long memFree;
  public long totalSpace;
  public long freeSpace;
  public ProtoList2<ToggleState> entries = ProtoHelper.emptyProtoList();

  static {
    MemInfoProto message = new MemInfoProto();
    DEFAULT_INSTANCE = message;
    // Both static names point to the same object, so either one reaches the registered instance.
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(MemInfoProto.class, message);
  }

  private MemInfoProto() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // The request number is shifted down by one. So 1 gives the initialized byte, 4 a new message,
    // 5 a builder, 6 the default instance and 7 the parser, while 2, 3 and any other number give
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new MemInfoProto();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // PARSER is volatile and is read again inside the class lock, so threads racing here build
        // at most one parser and all return the same one.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (MemInfoProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }
}
