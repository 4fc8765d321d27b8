/*
 * A message type with a state, a long session id and two nested objects, AppDetails and
 * EventRecord, which stay null until set. Its dynamicMethod maps request numbers to the same
 * constant, info, instance, builder, default and parser answers as the other messages.
 */
package unnamed;

public final class SessionProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final SessionProto DEFAULT_INSTANCE = new SessionProto();
    /**
     * The constructor sets none of these fields, so they keep Java defaults: zero or null.
     */
    public int state;
    public long sessionId;
    public AppDetails moduleInfo;
    public EventRecord progress;

    static {
        ProtoHelper.registerDefaultInstance(SessionProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                // Only four info strings are passed here, with no nested class references.
                Object[] objects = new Object[]{"", "", "", ""};
                return ProtoHelper.newMessageInfo(SessionProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SessionProto();
            }
            case 4: {
                return new MessageBuilder(SessionProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return SessionProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // Without this second read inside the synchronized block, two threads that both
                // saw null could each build and store a parser.
                ProtoParser parser = SessionProto.PARSER;
                if(parser == null) {
                    synchronized(SessionProto.class) {
                        parser = SessionProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(SessionProto.DEFAULT_INSTANCE);
                            SessionProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }

    private SessionProto() {
    }
}
