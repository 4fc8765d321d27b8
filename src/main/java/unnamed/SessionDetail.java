/*
 * Session message recording an id, type, event and error counts, start and end times, package,
 * version and device model, reached through the operation codes of invokeOperation. The static
 * block creates one empty instance, stores it under both DEFAULT_INSTANCE and defaultInstance, and
 * registers it. That object backs copies, builders and the shared parser.
 */
package unnamed;

public final class SessionDetail extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final SessionDetail DEFAULT_INSTANCE;
    public static final SessionDetail defaultInstance;
    private static volatile ProtoParser PARSER;
    public long endTime;
    public int errorCount;
    public int eventCount;
    public int sessionId;
    public int sessionType;
    public long startTime;
    public String packageName = "";
    public String versionName = "";
    public String deviceModel = "";

    static {
        SessionDetail sessionDetail;
        sessionDetail = new SessionDetail();
        DEFAULT_INSTANCE = sessionDetail;
        // Same object as DEFAULT_INSTANCE, so the two names are identical by reference.
        defaultInstance = sessionDetail;
        ProtoHelper.registerDefault(SessionDetail.class, sessionDetail);
    }

    private SessionDetail() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Each call maps code i to case i-1; e.g. 4 → a new empty SessionDetail.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // Nine entries, rebuilt on every call.
                Object[] objects = {"", "", "", "", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new SessionDetail();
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
                    // Double-checked creation; because PARSER is volatile, the stored parser is
                    // visible to other threads.
                    synchronized (SessionDetail.class) {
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
