/*
 * A message type with three int fields, a last error, a retry count and a status, all zero by
 * default. Its dynamicMethod answers request numbers with a constant, message info, a new
 * instance, a builder, the default or a parser.
 */
package unnamed;

public final class RegistrationProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Field initializers and static blocks run in text order, so this is set before the
     * registration call below.
     */
    public static final RegistrationProto DEFAULT_INSTANCE = new RegistrationProto();
    public int lastError;
    public int retryCount;
    public int status;

    static {
        ProtoHelper.registerDefaultInstance(RegistrationProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        // Method 4 becomes case 3 and yields a new RegistrationProto. Method 2 becomes case 1,
        // which has no branch, so it returns null.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return ProtoHelper.newMessageInfo(RegistrationProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new RegistrationProto();
            }
            case 4: {
                return new MessageBuilder(RegistrationProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return RegistrationProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is built lazily and stored once under the class lock.
                ProtoParser parser = RegistrationProto.PARSER;
                if(parser == null) {
                    synchronized(RegistrationProto.class) {
                        parser = RegistrationProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(RegistrationProto.DEFAULT_INSTANCE);
                            RegistrationProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }

    private RegistrationProto() {
    }
}
