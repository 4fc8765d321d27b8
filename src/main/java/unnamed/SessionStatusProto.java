/*
 * A message type with a session id, a ScrapeStats status, an error code, a list of module names
 * and a package name. Its dynamicMethod serves numbered requests. makeListImmutable gives
 * moduleNames a mutable copy when the current list reports itself not mutable.
 */
package unnamed;

public final class SessionStatusProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final SessionStatusProto DEFAULT_INSTANCE = new SessionStatusProto();
    public int sessionId;
    public ScrapeStats status;
    public int errorCode;
    public ProtoList moduleNames;
    public String packageName;

    static {
        ProtoHelper.registerDefaultInstance(SessionStatusProto.class, DEFAULT_INSTANCE);
    }

    private SessionStatusProto() {
        // A fresh instance therefore has non-null values for these two fields, while status starts
        // null.
        this.moduleNames = ProtoLists.EMPTY_LIST;
        this.packageName = "";
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                // The info array includes StatusPredicate.INSTANCE, whose isValidValue accepts an
                // int only when ChannelTypeHelper.getCode returns a non-zero value.
                Object[] objects = new Object[]{"", "", "", StatusPredicate.INSTANCE, "", ""};
                return ProtoHelper.newMessageInfo(SessionStatusProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SessionStatusProto();
            }
            case 4: {
                return new MessageBuilder(SessionStatusProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SessionStatusProto.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = SessionStatusProto.PARSER;
                if(parser == null) {
                    synchronized(SessionStatusProto.class) {
                        parser = SessionStatusProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(SessionStatusProto.DEFAULT_INSTANCE);
                            SessionStatusProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }

    /**
     * Checking isMutable first keeps a list that is already mutable and avoids a copy; otherwise
     * the list is replaced by ProtoHelper.mutableCopy.
     */
    public final void makeListImmutable() {
        ProtoList list = this.moduleNames;
        if(!list.isMutable()) {
            this.moduleNames = ProtoHelper.mutableCopy(list);
        }
    }
}
