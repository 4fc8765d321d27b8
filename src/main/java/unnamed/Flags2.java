/*
 * Message with an enabled flag and two int fields, handled through integer operation codes in
 * invokeOperation. The empty DEFAULT_INSTANCE made in the static block is registered with
 * ProtoHelper and backs new instances, builders and the one parser.
 */
package unnamed;

public final class Flags2 extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Flags2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public boolean enabled_;
    public int flagA_;
    public int flagB_;

    static {
        Flags2 flags2;
        flags2 = new Flags2();
        DEFAULT_INSTANCE = flags2;
        ProtoHelper.registerDefault(Flags2.class, flags2);
    }

    /**
     * Private; the static block and case 3 are the only callers.
     */
    private Flags2() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        switch (i - 1) {
            case 0:
                // Answers byte 1 unconditionally, whatever the flags hold.
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new Flags2();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // The fast path reads the volatile field without locking; the synchronized block
                // runs only until the parser exists.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Flags2.class) {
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
