/*
 * Holds an application message's fields and serves ProtoHelper through a selector switch. It can
 * return a constant byte, field info, a new instance, an ApplicationBuilder, DEFAULT_INSTANCE, or
 * a parser created at most once under the class lock.
 */
package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

public final class Application extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Must be created before the static block registers it; textual order of static initializers
     * guarantees this.
     */
    public static final Application DEFAULT_INSTANCE = new Application();
    public boolean supportsRtl;
    public String name = "";
    public String label = "";
    public String icon = "";
    public String theme = "";
    public String logo = "";
    public ProtoList2<Metadata> metadata = ProtoLists.EMPTY_LIST;

    static {
        ProtoHelper.registerDefaultInstance(Application.class, DEFAULT_INSTANCE);
    }

    /**
     * Private constructor, so new objects come from DEFAULT_INSTANCE or selector 4.
     */
    private Application() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case k answers selector k+1; selector 2 and unknown values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Metadata.class sits beside the metadata list's entry so the helper knows its
                // element type.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", Metadata.class, "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new Application();
            case 4:
                // Unlike most sibling messages, selector 5 returns an ApplicationBuilder rather
                // than a MessageBuilder.
                return new ApplicationBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read outside the lock and re-read inside it, so only the
                // first caller constructs ProtoRawMessageInfo.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Application.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                return null;
        }
    }
}
