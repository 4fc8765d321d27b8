/*
 * Key/value configuration message whose operations are selected by integer code in
 * invokeOperation. One empty DEFAULT_INSTANCE, made and registered with ProtoHelper at class load,
 * is the template for new instances, builders and the shared parser.
 */
package unnamed;

public final class ConfigEntry extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ConfigEntry DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int bitField0;
    public String configKey = "";
    public String configValue = "";

    static {
        ConfigEntry configEntry;
        configEntry = new ConfigEntry();
        DEFAULT_INSTANCE = configEntry;
        ProtoHelper.registerDefault(ConfigEntry.class, configEntry);
    }

    /**
     * Only the static block and operation code 4 create instances, since the constructor is
     * private.
     */
    private ConfigEntry() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Case 2 builds a three-entry table on each call and nothing caches it, unlike the parser
        // in case 6.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new ConfigEntry();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                ProtoParser protoParser = PARSER;
                // Double-checked: PARSER is volatile, so a thread that sees it non-null sees a
                // complete parser.
                if (protoParser == null) {
                    synchronized (ConfigEntry.class) {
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
