/*
 * Metrics message holding batch ids, sizes, counts and times, five repeated field lists, and app
 * id and version, plus a second group of type, name, interval, time and count fields with five int
 * lists. Operations are picked by integer code in invokeOperation. The empty DEFAULT_INSTANCE
 * registered at class load supplies new instances, builders and a single lazily built parser.
 */
package unnamed;

public final class MetricsBatch extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final MetricsBatch DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public long batchEnd_;
    public int batchId_;
    public int batchSize_;
    public long batchStart_;
    public int droppedCount_;
    public int retryCount_;
    public int sampleCount_;
    public ProtoFieldList counterNames_;
    public ProtoFieldList counterValues_;
    public ProtoFieldList labels_;
    public ProtoFieldList tags_;
    public ProtoFieldList timers_;
    public String appId_ = "";
    public String appVersion_ = "";
    // The fields BsDiffInputStream sets on its patch metrics (presence word bitField0_: 0x1 type
    // through 0x80 copyCount).
    public int bitField0_;
    public String type = "";
    public String name = "";
    /**
     * sampleInterval, both times and the three counts start at 0, and type and name start empty.
     */
    public int sampleInterval;
    public long startTimeMillis;
    public long endTimeMillis;
    public int seekCount;
    public int addCount;
    public int copyCount;
    public ProtoIntList<Integer> seekTimesNanos = GeneratedMessageHelpers.s();
    public ProtoIntList<Integer> addTimesNanos = GeneratedMessageHelpers.s();
    public ProtoIntList<Integer> copyTimesNanos = GeneratedMessageHelpers.s();
    public ProtoIntList<Integer> addByteCounts = GeneratedMessageHelpers.s();
    public ProtoIntList<Integer> copyByteCounts = GeneratedMessageHelpers.s();

    static {
        MetricsBatch metricsBatch;
        metricsBatch = new MetricsBatch();
        DEFAULT_INSTANCE = metricsBatch;
        ProtoHelper.registerDefault(MetricsBatch.class, metricsBatch);
    }

    private MetricsBatch() {
        // All five field lists share the one ProtoFields.EMPTY reference, so a fresh batch starts
        // with every list empty.
        ProtoFieldList emptyList = ProtoFields.EMPTY;
        this.counterNames_ = emptyList;
        this.counterValues_ = emptyList;
        this.timers_ = emptyList;
        this.tags_ = emptyList;
        this.labels_ = emptyList;
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Code n selects case n-1; e.g. 5 → case 4 → a MessageBuilder seeded with
        // DEFAULT_INSTANCE, and 2 → default → null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // The table holds 14 entries and is rebuilt each time case 2 runs.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new MetricsBatch();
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
                    // A second null check under the class lock; without it, two racing threads
                    // could each create and store a parser.
                    synchronized (MetricsBatch.class) {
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
