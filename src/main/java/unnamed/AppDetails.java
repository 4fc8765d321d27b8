/*
 * Holds one app's metadata as a message whose behaviour is reached through invokeOperation, a
 * dispatcher keyed by integer operation codes. A single empty DEFAULT_INSTANCE is built and
 * registered with ProtoHelper when the class loads. The dispatcher returns it directly, builds
 * fresh instances and MessageBuilder objects from it, and creates one shared ProtoRawMessageInfo
 * parser from it on first request.
 */
package unnamed;

public final class AppDetails extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final AppDetails DEFAULT_INSTANCE;
    /**
     * Stays null until operation code 7 is first requested; volatile, so the double-checked lock
     * below publishes the finished parser to every thread.
     */
    private static volatile ProtoParser PARSER;
    public int appFlags;
    public boolean debuggable_;
    public int minSdk_;
    public int targetSdk_;
    public String packageName_ = "";
    // Read by the app info settings screen (AppInfoDetailsCallback): the app's domains and icon.
    public ProtoList<DomainEntry> entries = ProtoHelper.emptyProtoList();
    public String iconUrl = "";
    public String versionName_ = "";
    public String installer_ = "";
    public String signature_ = "";
    public String label = "";
    public String processName = "";
    public String dataDir = "";

    static {
        AppDetails appDetails;
        appDetails = new AppDetails();
        DEFAULT_INSTANCE = appDetails;
        ProtoHelper.registerDefault(AppDetails.class, appDetails);
    }

    /**
     * Private: new instances come only from the static block and operation code 4.
     */
    private AppDetails() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Codes are 1-based: code 3 becomes case 2 (field table) and code 7 becomes case 6
        // (parser); code 2 and unknown codes fall to default and return null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // Eleven entries; a new array and info object are made on each call, and nothing
                // caches them.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new AppDetails();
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
                    synchronized (AppDetails.class) {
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
