/*
 * Message carrying a client's name, version, id and opt-in flag, with all behaviour reached
 * through invokeOperation by operation code. The static block builds and registers one empty
 * DEFAULT_INSTANCE, which later seeds copies, builders and the single parser.
 */
package unnamed;

public final class ClientInfo extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ClientInfo DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int bitField;
    /**
     * Strings start as empty rather than null, so the default instance reads back as empty text.
     */
    public String clientName = "";
    public String clientVersion = "";
    public int clientId_;
    public boolean optedIn;

    static {
        ClientInfo clientInfo;
        clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        ProtoHelper.registerDefault(ClientInfo.class, clientInfo);
    }

    private ClientInfo() {
    }

    @Override
    protected final Object invokeOperation(int methodToInvoke, Object arg0) {
        Object obj;
        ProtoParser protoParser;
        // Subtracting one turns code 1 into case 0, which answers the byte 1 regardless of field
        // values; code 2 has no case and yields null.
        switch (methodToInvoke - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", ""};
                obj = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                obj = new ClientInfo();
                break;
            case 4:
                obj = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                protoParser = PARSER;
                // Parser made once: the first check skips the lock when it is already set, and the
                // second check inside the lock settles races.
                if (protoParser == null) {
                    synchronized (ClientInfo.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                obj = protoParser;
                break;
            default:
                obj = null;
                break;
        }
        return obj;
    }
}
