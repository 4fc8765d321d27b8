/*
 * Defines the manifest's application entry as a message built on ProtoHelper, with four ints, two
 * strings and a repeated Metadata list. One default instance is created and registered in the
 * static block. dispatch returns message info, fresh instances, builders, that default and a
 * parser made once on first request.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class Application
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final Application DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int a;
    public int b;
    public int d;
    public int e;
    /**
     * Neither the strings nor the list start null; they start as empty values.
     */
    public String g = "";
    public ProtoList2<Metadata> f = ProtoLists.EMPTY;
    public String c = "";

    static {
        Application application = new Application();
        DEFAULT_INSTANCE = application;
        ProtoHelper.registerDefaultInstance(Application.class, application);
    }

    /** The default instance under the name the manifest converters use. */
    public static final Application h = DEFAULT_INSTANCE;

    private Application() {
    }

    @Override
    protected final Object dispatch(int method, Object arg) {
        // Keyed on method - 1: 1 gives byte 1, 3 message info, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser; 2 and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The single Class entry matches the element type of the list f.
                Object[] fieldInfo = {"", "", "", "", "", "", Metadata.class, ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new Application();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked once without the lock and again inside it; the volatile write publishes
                // the finished parser to every thread.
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
