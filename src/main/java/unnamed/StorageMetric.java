/*
 * Lite protobuf message with a presence bitmask and two long values; the runtime reaches
 * instances, builder and parser only through dispatch.
 */
package unnamed;

/**
 * A lite message of the event metadata: a pipe's capacity and the free storage, in KB. flags bit 1
 * marks capacityKb as set, bit 2 availableKb.
 */
public final class StorageMetric extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final StorageMetric DEFAULT_INSTANCE = new StorageMetric();

  /**
   * Check the bit, not the value, to tell an unset field from one set to 0.
   */
  public int flags;
  public long capacityKb;
  public long availableKb;

  static {
    ProtoHelper.registerDefaultInstance(StorageMetric.class, DEFAULT_INSTANCE);
  }

  private StorageMetric() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // The selector minus one picks the answer: 0 gives byte 1, 3 a new instance, 4 a builder over
    // the default, 5 the default, 6 the shared parser; anything else returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new StorageMetric();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (StorageMetric.class) {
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
