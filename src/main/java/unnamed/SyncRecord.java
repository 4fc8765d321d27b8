/*
 * Sync message with an id, timestamp, source, completed and retried flags, and a nested
 * SessionDetail, handled by operation code in invokeOperation. One empty instance made at class
 * load is stored as both DEFAULT_INSTANCE and defaultInstance and registered; it seeds copies,
 * builders and the parser.
 */
package unnamed;

public final class SyncRecord extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final SyncRecord DEFAULT_INSTANCE;
    public static final SyncRecord defaultInstance;
    private static volatile ProtoParser PARSER;
    public boolean completed;
    public boolean retried;
    /**
     * A plain reference with no initializer, so it is null in new records and in the default.
     */
    public SessionDetail syncDetail;
    public int syncId;
    public long syncTimestamp;
    public String syncSource = "";

    static {
        SyncRecord syncRecord;
        syncRecord = new SyncRecord();
        DEFAULT_INSTANCE = syncRecord;
        // Aliases DEFAULT_INSTANCE rather than making a second instance.
        defaultInstance = syncRecord;
        ProtoHelper.registerDefault(SyncRecord.class, syncRecord);
    }

    private SyncRecord() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Codes 3 and 7 reach cases 2 and 6; the six-entry table is rebuilt on each call, while
        // the parser is kept.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new SyncRecord();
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
                    synchronized (SyncRecord.class) {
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
