/*
 * Timing message with a name, id, and start and duration in nanoseconds, exposed through integer
 * operation codes in invokeOperation. The static block registers the empty DEFAULT_INSTANCE, which
 * the dispatcher returns directly and uses for new copies, builders and the shared parser.
 */
package unnamed;

public final class Timing extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Timing DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Both longs start at 0 and the name starts empty.
     */
    public long durationNanos;
    public long startNanos;
    public int timingId;
    public String timingName = "";

    static {
        Timing timing;
        timing = new Timing();
        DEFAULT_INSTANCE = timing;
        ProtoHelper.registerDefault(Timing.class, timing);
    }

    /**
     * Private; instances come only from the static block and case 3.
     */
    private Timing() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // i is 1-based; i = 2 and any i outside 1..7 hit default and return null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new Timing();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    // Re-read under the class lock so racing threads share one parser.
                    synchronized (Timing.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                result = protoParser;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
