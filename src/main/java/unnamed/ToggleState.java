/*
 * Toggle message with a name, id, order and revision plus on, locked and visible flags, reached
 * through the operation codes of invokeOperation. Its empty DEFAULT_INSTANCE, built and registered
 * at class load, is returned directly and used to make copies, builders and one lazily built
 * parser.
 */
package unnamed;

public final class ToggleState extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ToggleState DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * All three booleans start false and the ints at 0, the default instance included.
     */
    public boolean locked;
    public boolean on;
    public int order;
    public int revision;
    public int toggleId;
    public boolean visible;
    public String toggleName = "";

    static {
        ToggleState toggleState;
        toggleState = new ToggleState();
        DEFAULT_INSTANCE = toggleState;
        ProtoHelper.registerDefault(ToggleState.class, toggleState);
    }

    private ToggleState() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // e.g. code 6 → case 5 → DEFAULT_INSTANCE, and code 2 → null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // Seven table entries; a new array and info object are made on each call.
                Object[] objects = {"", "", "", "", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new ToggleState();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                ProtoParser protoParser = PARSER;
                // Synchronized only on the slow path, while PARSER is null.
                if (protoParser == null) {
                    synchronized (ToggleState.class) {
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
