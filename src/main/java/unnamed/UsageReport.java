/*
 * Usage report message with foreground and background time, launch count, usage window, id,
 * package, category and two int lists, served through invokeOperation. It registers an empty
 * DEFAULT_INSTANCE at class load, which seeds new instances, builders and one lazily created
 * parser.
 */
package unnamed;

public final class UsageReport extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final UsageReport DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public long backgroundMillis;
    public long foregroundMillis;
    public long launchCount;
    public ProtoFieldList<Integer> sessions;
    public ProtoFieldList<Integer> events;
    public long usageEnd;
    public long usageStart;
    public int reportId;
    public String packageName = "";
    public String category = "";

    static {
        UsageReport usageReport;
        usageReport = new UsageReport();
        DEFAULT_INSTANCE = usageReport;
        ProtoHelper.registerDefault(UsageReport.class, usageReport);
    }

    private UsageReport() {
        // sessions and events share the single ProtoFields.EMPTY reference, so a new report starts
        // with both lists empty.
        ProtoFieldList emptyList = ProtoFields.EMPTY;
        this.sessions = emptyList;
        this.events = emptyList;
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Operations 4 and 5 are checked first; 6 goes to the parser branch and the rest to the
        // inner chain. E.g. i = 3 → operation 2 → field table.
        int operation = i - 1;
        if (operation == 4) {
            result = new MessageBuilder(DEFAULT_INSTANCE);
        } else if (operation == 5) {
            result = DEFAULT_INSTANCE;
        } else if (operation != 6) {
            if (operation == 0) {
                result = (byte) 1;
            } else if (operation == 1) {
                result = null;
            } else if (operation == 2) {
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
            } else if (operation == 3) {
                result = new UsageReport();
            } else {
                result = null;
            }
        } else {
            ProtoParser protoParser = PARSER;
            if (protoParser == null) {
                // The second null check inside the lock keeps parser creation to one.
                synchronized (UsageReport.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
            }
            result = protoParser;
        }
        return result;
    }
}
