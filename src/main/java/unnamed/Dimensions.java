/*
 * Message with width, height, density and orientation ints, exposed through the operation codes of
 * invokeOperation. The class-load block creates and registers the empty DEFAULT_INSTANCE, which
 * the dispatcher returns directly and uses to make copies, builders and the single parser.
 */
package unnamed;

public final class Dimensions extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Dimensions DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * All four ints begin at 0, and the default instance keeps those zeros.
     */
    public int width_;
    public int height_;
    public int density_;
    public int orientation_;

    static {
        Dimensions dimensions;
        dimensions = new Dimensions();
        DEFAULT_INSTANCE = dimensions;
        ProtoHelper.registerDefault(Dimensions.class, dimensions);
    }

    private Dimensions() {
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Each case yields one kind of object; e.g. code 4 → case 3 → a brand-new empty
        // Dimensions, and code 8 → default → null.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] objects = {"", "", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new Dimensions();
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
                    synchronized (Dimensions.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            // Built from DEFAULT_INSTANCE once, then reused by every later code-7
                            // call.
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
