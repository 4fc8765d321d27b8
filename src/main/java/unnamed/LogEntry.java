/*
 * Log message with a code, level and text, operated through the integer codes of invokeOperation.
 * Its empty DEFAULT_INSTANCE, built and registered at class load, is what the dispatcher returns
 * and uses for new instances, builders and, once, a shared parser.
 */
package unnamed;

public final class LogEntry extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final LogEntry DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int code_;
    public int level_;
    /**
     * Text starts empty, not null.
     */
    public String message_ = "";

    static {
        LogEntry logEntry;
        logEntry = new LogEntry();
        DEFAULT_INSTANCE = logEntry;
        ProtoHelper.registerDefault(LogEntry.class, logEntry);
    }

    private LogEntry() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Shifted by one: codes 1 and 3 to 7 reach cases 0 and 2 to 6, while code 2 and all others
        // return null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new LogEntry();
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
                    // Class-level lock with an inner null check, so only one parser is ever
                    // stored.
                    synchronized (LogEntry.class) {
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
