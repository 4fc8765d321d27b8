/*
 * Defines a manifest intent filter as a message built on ProtoHelper, holding an int, two repeated
 * string lists and a repeated list of IntentFilterData. A default instance is made and registered
 * at class load. dispatch hands out message info, new instances, builders, the default and a
 * parser created once.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class IntentFilter
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final IntentFilter DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int d;
    /**
     * All three lists start as ProtoLists.EMPTY, so a new instance has empty lists rather than
     * nulls.
     */
    public ProtoList2<String> a = ProtoLists.EMPTY;
    public ProtoList2<String> b = ProtoLists.EMPTY;
    public ProtoList2<IntentFilterData> c = ProtoLists.EMPTY;

    static {
        IntentFilter intentFilter = new IntentFilter();
        DEFAULT_INSTANCE = intentFilter;
        ProtoHelper.registerDefaultInstance(IntentFilter.class, intentFilter);
    }

    /** The default instance under the name the manifest converters use. */
    public static final IntentFilter e = DEFAULT_INSTANCE;

    private IntentFilter() {
    }

    @Override
    protected final Object dispatch(int method, Object arg) {
        // method - 1 picks the case: 1 gives byte 1, 3 message info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // IntentFilterData is the element type of the list c.
                Object[] objects = {"", "", "", IntentFilterData.class, ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntentFilter();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Rechecked inside the synchronized block, so only one parser is ever stored, and
                // later calls read it without locking.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (IntentFilter.class) {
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
