/*
 * Scrape statistics message with a duration, two counts and a repeated events list, dispatched by
 * operation code in invokeOperation. The empty DEFAULT_INSTANCE registered at class load yields
 * new instances, builders and one lazily built parser.
 */
package unnamed;

public final class ScrapeStats extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ScrapeStats DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int durationMs_;
    public ProtoList2 events_;
    public int failureCount_;
    public int scrapeCount_;

    static {
        ScrapeStats scrapeStats;
        scrapeStats = new ScrapeStats();
        DEFAULT_INSTANCE = scrapeStats;
        ProtoHelper.registerDefault(ScrapeStats.class, scrapeStats);
    }

    private ScrapeStats() {
        // events_ begins as the shared ProtoLists.EMPTY, so new messages start with no events.
        this.events_ = ProtoLists.EMPTY;
    }

    @Override
    protected final Object invokeOperation(int methodToInvoke, Object arg0) {
        Object obj;
        ProtoParser parser;
        // methodToInvoke is 1-based: 7 → case 6 → parser, and 2 → default → null.
        switch (methodToInvoke - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 2:
                // The six-entry table takes ScrapeType's verifier and LanguageProto.class;
                // getVerifier is called anew each time case 2 runs.
                Object[] objects = {"", "", ScrapeType
                        .getVerifier(), "", "", LanguageProto.class};
                obj = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                obj = new ScrapeStats();
                break;
            case 4:
                obj = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (ScrapeStats.class) {
                        parser = PARSER;
                        // Re-checked under the lock so only one parser is stored.
                        if (parser == null) {
                            parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                obj = parser;
                break;
            default:
                obj = null;
                break;
        }
        return obj;
    }
}
