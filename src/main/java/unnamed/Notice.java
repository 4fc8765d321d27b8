/*
 * Notice message with an id, severity, text and dismissed flag, whose behaviour is chosen by
 * operation code in invokeOperation. One empty DEFAULT_INSTANCE, created and registered at class
 * load, seeds copies, builders and the single shared parser.
 */
package unnamed;

public final class Notice extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Notice DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Starts false, with the ints at 0 and the text empty, in new and default instances alike.
     */
    public boolean dismissed;
    public int noticeId;
    public int severity;
    public String noticeText = "";

    static {
        Notice notice;
        notice = new Notice();
        DEFAULT_INSTANCE = notice;
        ProtoHelper.registerDefault(Notice.class, notice);
    }

    private Notice() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Code 6 reaches case 5 and returns DEFAULT_INSTANCE itself, so callers get the shared
        // object, not a copy.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new Notice();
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
                    // The lock on Notice.class is entered only while PARSER is null.
                    synchronized (Notice.class) {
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
