package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * Holds a content provider message's fields, including exported and initOrder, and supplies
 * ProtoHelper with objects picked by a selector: a constant byte, field info, new instances, a
 * MessageBuilder, DEFAULT_INSTANCE or a once-created parser. Registration of the default instance
 * happens when the class loads.
 */
public final class ContentProvider extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Constructed ahead of the static block so that a non-null instance gets registered; field
     * initializers supply its defaults.
     */
    public static final ContentProvider DEFAULT_INSTANCE = new ContentProvider();
    public boolean exported;
    public int initOrder;
    public String name = "";
    public String authority = "";
    public String icon = "";
    public String atomName = "";
    public ProtoList2<Metadata> metadata = ProtoLists.EMPTY_LIST;
    public String label = "";

    static {
        ProtoHelper.registerDefaultInstance(ContentProvider.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, limiting creation to DEFAULT_INSTANCE and selector 4.
     */
    private ContentProvider() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Subtracts one from the selector, so case numbers sit one below the selector values;
        // selector 2 and unknown values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Metadata.class marks the element type of the repeated metadata field.
                Object[] fieldInfo = new Object[]{"", "", "", "", "", "", Metadata.class, "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ContentProvider();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once without locking; only when it is null does the
                // code take the class lock and check again before creating the parser.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ContentProvider.class) {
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
