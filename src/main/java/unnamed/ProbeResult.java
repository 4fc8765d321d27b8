/*
 * A lite protobuf message for a probe's outcome, on ProtoHelper's reflection runtime. The static
 * block creates and registers its single default instance, and the parser is created lazily.
 * Changes go through Builder.
 */
package unnamed;

/**
 * The result of one probe: the spec it ran (bit 1 of flags), its status (bit 2) and error
 * text (bit 4); the probes themselves set an error code (presence word sessionId).
 * It has the fields its callers set and read.
 */
public final class ProbeResult extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ProbeResult DEFAULT_INSTANCE;
  public static final ProbeResult defaultInstance;
  private static volatile ProtoParser PARSER;

  /**
   * Because flags is the leading presence word, spec is field 1, status 2, errorText 3, sessionId
   * 4, errorCode 5 and details 6. Flags itself is never written or compared, but it is ORed on
   * merge.
   */
  public int flags;
  public ProbeSpec spec;
  public int status;
  public String errorText = "";
  public int sessionId;
  public int errorCode;
  public ProtoList2<String> details = ProtoHelper.emptyProtoList();

  static {
    ProbeResult message = new ProbeResult();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(ProbeResult.class, message);
  }

  private ProbeResult() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Subtracting 1 maps ProtoHelper's numbers 1 to 7 to cases 0 to 6. Case 0 returning 1 makes
    // isInitialized true, and SET_MEMOIZED_IS_INITIALIZED falls to null.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ProbeResult();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER: the second read under the lock stops two
        // threads from each storing a parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProbeResult.class) {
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

  /** The builder, with the generated adder of the repeated details (what the probe found). */
  public static final class Builder extends MessageBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addAllDetails(Iterable<String> values) {
      copyOnWrite();
      ProbeResult result = (ProbeResult) instance;
      // details may still be the shared empty read-only list; it is swapped for a mutable copy
      // (capacity 10 when empty) before the first add.
      if (!result.details.isModifiable()) {
        result.details = ProtoHelper.mutableCopy(result.details);
      }
      for (String value : values) {
        result.details.add(value);
      }
      return this;
    }
  }
}
