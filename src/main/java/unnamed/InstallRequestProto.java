/*
 * A message type holding a package name and a list of modules, built on ProtoHelper. Its
 * dynamicMethod answers numbered requests with a constant, message info, a new instance, a
 * builder, the shared default or a lazily created parser.
 */
package unnamed;

public final class InstallRequestProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Initializers run in text order, so this is set before the static block below registers it;
     * moving it below the block would register null.
     */
    public static final InstallRequestProto DEFAULT_INSTANCE = new InstallRequestProto();
    private int bitField;
    public String packageName;
    public ProtoList modules;

    static {
        ProtoHelper.registerDefaultInstance(InstallRequestProto.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so instances come only from DEFAULT_INSTANCE and dynamicMethod,
     * and both fields start empty rather than null.
     */
    private InstallRequestProto() {
        this.packageName = "";
        this.modules = ProtoLists.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        // Cases are offset by one: method 1 reaches case 0 and method 7 reaches case 6. Method 2
        // and values outside 1 to 7 fall through to null.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", ScrapeStats.class};
                return ProtoHelper.newMessageInfo(InstallRequestProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new InstallRequestProto();
            }
            case 4: {
                return new MessageBuilder(InstallRequestProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return InstallRequestProto.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = InstallRequestProto.PARSER;
                if(parser == null) {
                    synchronized(InstallRequestProto.class) {
                        parser = InstallRequestProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(InstallRequestProto.DEFAULT_INSTANCE);
                            InstallRequestProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }
}
