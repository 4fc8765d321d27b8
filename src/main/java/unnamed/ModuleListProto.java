/*
 * A message type holding a list of ModuleProto items. Its dynamicMethod serves numbered requests,
 * and makeListImmutable swaps an items list that reports itself not mutable for a mutable copy.
 */
package unnamed;

public final class ModuleListProto extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    public static final ModuleListProto DEFAULT_INSTANCE = new ModuleListProto();
    public ProtoList<ModuleProto> items;

    static {
        ProtoHelper.registerDefaultInstance(ModuleListProto.class, DEFAULT_INSTANCE);
    }

    private ModuleListProto() {
        // Starts as ProtoLists.EMPTY_LIST, not null.
        this.items = ProtoLists.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        byte b = 1;
        // Method 1 returns the constant 1 as a Byte, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser; method 2 returns null.
        switch(method - 1) {
            case 0: {
                return Byte.valueOf(b);
            }
            case 2: {
                Object[] objects = new Object[]{"", ModuleProto.class};
                return ProtoHelper.newMessageInfo(ModuleListProto.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ModuleListProto();
            }
            case 4: {
                return new MessageBuilder(ModuleListProto.DEFAULT_INSTANCE);
            }
            case 5: {
                return ModuleListProto.DEFAULT_INSTANCE;
            }
            case 6: {
                // The class-level lock guards only the first creation; once PARSER is set, later
                // calls return it after a single volatile read.
                ProtoParser parser = ModuleListProto.PARSER;
                if(parser == null) {
                    synchronized(ModuleListProto.class) {
                        parser = ModuleListProto.PARSER;
                        if(parser == null) {
                            parser = new ProtoRawMessageInfo(ModuleListProto.DEFAULT_INSTANCE);
                            ModuleListProto.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        return null;
    }

    /**
     * Leaves items as it is when isMutable is true. Otherwise it replaces items with
     * ProtoHelper.mutableCopy of the current list.
     */
    public final void makeListImmutable() {
        ProtoList list = this.items;
        if(!list.isMutable()) {
            this.items = ProtoHelper.mutableCopy(list);
        }
    }
}
