/*
 * Defines a manifest content-provider entry as a message built on ProtoHelper, with a boolean,
 * three ints, four strings and a repeated Metadata list. The static block creates and registers
 * the one default instance. dispatch serves the shared code's numbered requests, and the parser is
 * built on first demand.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class ContentProvider
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final ContentProvider DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public boolean a;
    public int b;
    public int i;
    public int c;
    /**
     * Strings start empty and g starts as ProtoLists.EMPTY, so none of them is null on a new
     * instance.
     */
    public String e = "";
    public String f = "";
    public String d = "";
    public ProtoList2<Metadata> g = ProtoLists.EMPTY;
    public String h = "";

    static {
        ContentProvider contentProvider = new ContentProvider();
        DEFAULT_INSTANCE = contentProvider;
        ProtoHelper.registerDefaultInstance(ContentProvider.class, contentProvider);
    }

    /** The default instance under the name the manifest converters use. */
    public static final ContentProvider j = DEFAULT_INSTANCE;

    private ContentProvider() {
    }

    @Override
    protected final Object dispatch(int method, Object arg) {
        // Dispatch on method - 1: 1 gives byte 1, 3 message info, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser; 2 and any other value fall through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The one Class entry matches the element type of the list g.
                Object[] fieldInfo = {"", "", "", "", "", "", "", Metadata.class, "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ContentProvider();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Fast path without locking once PARSER is set; otherwise it rechecks under the
                // lock and creates the parser a single time.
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
