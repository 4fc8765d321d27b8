/*
 * Message holding a repeated list of Dimensions, served through the operation-code dispatcher
 * invokeOperation. A single empty DEFAULT_INSTANCE is registered at class load and used to build
 * instances, builders and the shared parser.
 */
package unnamed;

public final class DimensionList extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final DimensionList DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public ProtoList2<Dimensions> dimensions_;

    static {
        DimensionList dimensionList;
        dimensionList = new DimensionList();
        DEFAULT_INSTANCE = dimensionList;
        ProtoHelper.registerDefault(DimensionList.class, dimensionList);
    }

    private DimensionList() {
        // Starts as the shared ProtoLists.EMPTY, so a new message has no dimensions until a list
        // is assigned.
        this.dimensions_ = ProtoLists.EMPTY;
    }

    @Override
    protected final Object invokeOperation(int i, Object obj) {
        Object result;
        // Code i maps to case i-1; e.g. i=6 returns DEFAULT_INSTANCE itself, not a copy.
        switch (i - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                // The two-entry table names Dimensions.class, the element type declared for
                // dimensions_.
                Object[] objects = {"", Dimensions.class};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 3:
                result = new DimensionList();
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
                    synchronized (DimensionList.class) {
                        // Re-read inside the lock so racing threads end up sharing one parser.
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
