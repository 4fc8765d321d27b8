/*
 * Defines one data entry of an intent filter as a message built on ProtoHelper, with an int, an
 * untyped field b and four strings. The static block creates the default instance and registers
 * it. dispatch answers requests for message info, instances, builders, the default and a
 * once-created parser.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class IntentFilterData
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final IntentFilterData DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * b has type Object and starts null; a is set to 0 explicitly, which is also its default.
     */
    public Object b;
    public int a = 0;
    public String f = "";
    public String d = "";
    public String e = "";
    public String c = "";

    static {
        IntentFilterData intentFilterData = new IntentFilterData();
        DEFAULT_INSTANCE = intentFilterData;
        ProtoHelper.registerDefaultInstance(IntentFilterData.class, intentFilterData);
    }

    /** The default instance under the name the manifest converters use. */
    public static final IntentFilterData g = DEFAULT_INSTANCE;

    @Override
    protected final Object dispatch(int method, Object arg) {
        // Cases are method - 1: 1 gives byte 1, 3 message info, 4 a new instance, 5 a builder, 6
        // the default and 7 the parser; 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Unlike IntentFilter's array, this one has no Class entries.
                Object[] fieldInfo = {"", "", "", "", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new IntentFilterData();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A volatile read without the lock, then a second read under it, so concurrent
                // first calls still store a single parser.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (IntentFilterData.class) {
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

    private IntentFilterData() {
    }
}
