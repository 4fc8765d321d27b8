/*
 * Message with two ints and a repeated field list, driven by the invokeOperation dispatcher and
 * its integer codes. Its empty DEFAULT_INSTANCE, registered at class load, seeds new instances,
 * builders and one lazily made shared parser.
 */
package unnamed;

public final class Bundle2 extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final Bundle2 DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int bundleId_;
    public int bundleSize_;
    public ProtoFieldList bundleItems_;

    static {
        Bundle2 bundle2;
        bundle2 = new Bundle2();
        DEFAULT_INSTANCE = bundle2;
        ProtoHelper.registerDefault(Bundle2.class, bundle2);
    }

    private Bundle2() {
        // bundleItems_ starts as the shared ProtoFields.EMPTY, so every instance, the default
        // included, begins with that same empty list object.
        this.bundleItems_ = ProtoFields.EMPTY;
    }

    @Override
    protected final Object invokeOperation(int method, Object arg) {
        Object result;
        // method is 1-based; e.g. 5 maps to case 4 and returns a MessageBuilder over the default,
        // while 2 and anything past 7 return null.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                Object[] fieldInfo = {"", "", ""};
                result = ProtoHelper.buildMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
                break;
            case 3:
                result = new Bundle2();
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
                    synchronized (Bundle2.class) {
                        // Re-read under the lock so two threads that both saw null do not each
                        // build a parser.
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
