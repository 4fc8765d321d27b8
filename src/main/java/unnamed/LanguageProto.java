/*
 * A message type with a single name string that defaults to empty. Requests through dynamicMethod
 * return a constant, message info, a new instance, a builder, the default or a cached parser.
 */
package unnamed;

public final class LanguageProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final LanguageProto DEFAULT_INSTANCE = new LanguageProto();
    private int bitField;
    public String name;

    static {
        ProtoHelper.registerDefaultInstance(LanguageProto.class, DEFAULT_INSTANCE);
    }

    private LanguageProto() {
        this.name = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        switch(method - 1) {
            case 0: {
                // Method 1 returns this value whatever arg holds.
                return Byte.valueOf(b);
            }
            case 2: {
                // This info array has only two entries and no nested class reference.
                Object[] objects = new Object[]{"", ""};
                return ProtoHelper.newMessageInfo(LanguageProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new LanguageProto();
            }
            case 4: {
                return new MessageBuilder(LanguageProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return LanguageProto.DEFAULT_INSTANCE;
            }
            // Method 7 lands here. The first caller builds a ProtoRawMessageInfo around the
            // default instance, and later callers get that same object.
            case 6: {
                ProtoParser parser = LanguageProto.PARSER;
                if(parser == null) {
                    synchronized(LanguageProto.class) {
                        parser = LanguageProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(LanguageProto.DEFAULT_INSTANCE);
                            LanguageProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }
}
