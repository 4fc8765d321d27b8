/*
 * A message type holding a session id, split info and a list of SessionStatusProto entries. Its
 * dynamicMethod maps request numbers to a constant, message info, a new instance, a builder, the
 * default instance or a shared parser.
 */
package unnamed;

public final class InstallResultProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final InstallResultProto DEFAULT_INSTANCE = new InstallResultProto();
    public int sessionId;
    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public SplitInfoProto splitInfo;
    public ProtoList<SessionStatusProto> entries;

    static {
        ProtoHelper.registerDefaultInstance(InstallResultProto.class, DEFAULT_INSTANCE);
    }

    private InstallResultProto() {
        this.entries = ProtoLists.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        // Subtracting one shifts the request numbers: 3 reaches case 2 for message info, 4 a fresh
        // instance, 5 a builder and 6 the default.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", SessionStatusProto.class};
                return ProtoHelper.newMessageInfo(InstallResultProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new InstallResultProto();
            }
            case 4: {
                return new MessageBuilder(InstallResultProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return InstallResultProto.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = InstallResultProto.PARSER;
                // The volatile field lets a thread see an already published parser without
                // locking. The second read under the class lock stops two threads from each
                // storing their own parser.
                if(parser == null) {
                    synchronized(InstallResultProto.class) {
                        parser = InstallResultProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(InstallResultProto.DEFAULT_INSTANCE);
                            InstallResultProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }
}
