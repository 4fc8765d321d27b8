package unnamed;

public final class UsageReport extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final UsageReport DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public long backgroundMillis_;
    public long foregroundMillis_;
    public long launchCount_;
    public ProtoFieldList sessions_;
    public ProtoFieldList events_;
    public long usageEnd_;
    public long usageStart_;
    public int reportId_;
    public String packageName_ = "";
    public String category_ = "";

    static {
        UsageReport usageReport;
        usageReport = new UsageReport();
        DEFAULT_INSTANCE = usageReport;
        ProtoHelper.registerDefault(UsageReport.class, usageReport);
    }

    private UsageReport() {
        ProtoFieldList emptyList = ProtoFields.EMPTY;
        this.sessions_ = emptyList;
        this.events_ = emptyList;
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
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
