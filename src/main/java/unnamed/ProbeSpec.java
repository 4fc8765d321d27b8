/*
 * A lite message describing a probe to run, with the same default instance, dispatch and lazy
 * parser as ProbeResult. Flags is the leading presence word, so typeCode, subId, durationMs and
 * events are data fields 1 to 4. events is a repeated message field whose element type,
 * LanguageProto, ProtoHelper takes from the list's type argument.
 */
package unnamed;

/**
 * One probe to run: its type, the sub-probe (smoke test) id, flags (bit 2: skip) and the
 * probe's inputs (events).
 * It has the fields its callers set and read.
 */
public final class ProbeSpec extends ProtoHelper implements ProtoMessageOrBuilder {
  public static final ProbeSpec DEFAULT_INSTANCE;
  public static final ProbeSpec defaultInstance;
  private static volatile ProtoParser PARSER;

  public int flags;
  public int typeCode;
  public int subId;
  public int durationMs;
  /**
   * ProtoHelper's parsing and merging replace this list with a mutable copy before adding whenever
   * it reports itself unmodifiable.
   */
  public ProtoList<LanguageProto> events = ProtoLists.EMPTY;

  static {
    ProbeSpec message = new ProbeSpec();
    DEFAULT_INSTANCE = message;
    defaultInstance = message;
    ProtoHelper.registerDefaultInstance(ProbeSpec.class, message);
  }

  private ProbeSpec() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ProbeSpec();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProbeSpec.class) {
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
