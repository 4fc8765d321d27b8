/*
 * Counter message with two ints, start and end times, an active flag and a total, dispatched by
 * operation code through invokeOperation. Its registered empty DEFAULT_INSTANCE is the source of
 * new copies, builders and the one lazily built parser.
 */
package unnamed;

public final class Counters extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Counters DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int countA;
    public int countB;
    /**
     * Numeric fields start at 0 and active at false, in new instances and the default alike.
     */
    public long startTime;
    public long endTime;
    public boolean active;
    public long total;

    static {
        Counters counters;
        counters = new Counters();
        DEFAULT_INSTANCE = counters;
        ProtoHelper.registerDefault(Counters.class, counters);
    }

    private Counters() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // The seven-entry table carries CountersFieldValidator.INSTANCE as its third
                // entry; it is rebuilt on every case 2 call.
                Object[] objects = {"", "", CountersFieldValidator.INSTANCE, "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new Counters();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                ProtoParser protoParser = PARSER;
                // The lock is taken only while the parser is still null; the inner re-check keeps
                // it to one creation.
                if (protoParser == null) {
                    synchronized (Counters.class) {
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
