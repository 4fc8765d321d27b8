/*
 * A message type with an error code, a state and three strings: package name, split name and
 * version tag. Its dynamicMethod returns a constant, message info, a new instance, a builder, the
 * default or a shared parser.
 */
package unnamed;

public final class SplitInfoProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final SplitInfoProto DEFAULT_INSTANCE = new SplitInfoProto();
    public int errorCode;
    public int state;
    public String packageName;
    public String splitName;
    public String versionTag;

    static {
        ProtoHelper.registerDefaultInstance(SplitInfoProto.class, DEFAULT_INSTANCE);
    }

    /**
     * All three strings start as "", so a new or default instance holds no null strings.
     */
    private SplitInfoProto() {
        this.packageName = "";
        this.splitName = "";
        this.versionTag = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        // Request numbers start at 1; any value with no matching case, including 2, returns null.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                return ProtoHelper.newMessageInfo(SplitInfoProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SplitInfoProto();
            }
            case 4: {
                return new MessageBuilder(SplitInfoProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SplitInfoProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // The fast path reads the volatile field without locking. Only when it is null
                // does a thread take the class lock and check again.
                ProtoParser parser = SplitInfoProto.PARSER;
                if(parser == null) {
                    synchronized(SplitInfoProto.class) {
                        parser = SplitInfoProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(SplitInfoProto.DEFAULT_INSTANCE);
                            SplitInfoProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }
}
