/*
 * A message type with a size, a version code and a timestamp, all zero by default. Its
 * dynamicMethod returns a constant, message info, a new instance, a builder, the default or a
 * cached parser, chosen by request number.
 */
package unnamed;

public final class ModuleProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Built before the static block so that the registration sees it; the private constructor at
     * the end keeps other classes from creating instances.
     */
    public static final ModuleProto DEFAULT_INSTANCE = new ModuleProto();
    public int sizeBytes;
    public int versionCode;
    public long timestamp;

    static {
        ProtoHelper.registerDefaultInstance(ModuleProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                // Besides the strings, this info array carries FlagValidator.INSTANCE.
                Object[] objects = new Object[]{"", "", FlagValidator.INSTANCE, ""};
                return ProtoHelper.newMessageInfo(ModuleProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ModuleProto();
            }
            case 4: {
                return new MessageBuilder(ModuleProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return ModuleProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // Copying the field into a local means the fast path reads the volatile field only
                // once.
                ProtoParser parser = ModuleProto.PARSER;
                if(parser == null) {
                    synchronized(ModuleProto.class) {
                        parser = ModuleProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(ModuleProto.DEFAULT_INSTANCE);
                            ModuleProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }

    private ModuleProto() {
    }
}
