/*
 * Defines a manifest activity entry as a message built on ProtoHelper, holding ints, strings, an
 * IntValue and repeated Metadata and IntentFilter lists. The static block makes one default
 * instance and registers it with ProtoHelper under this class. dispatch answers the shared code's
 * numbered requests for message info, fresh instances, builders, the default instance and a lazily
 * made parser.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.IntValue;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class Activity
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final Activity DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int h;
    public int f;
    public int c;
    public IntValue j;
    /**
     * Strings and lists start non-null, as an empty string or ProtoLists.EMPTY; j is the only
     * field that starts null.
     */
    public String a = "";
    public String g = "";
    public ProtoList2<Metadata> d = ProtoLists.EMPTY;
    public String b = "";
    public String e = "";
    public String i = "";
    public ProtoList2<IntentFilter> k = ProtoLists.EMPTY;

    static {
        Activity activity = new Activity();
        DEFAULT_INSTANCE = activity;
        ProtoHelper.registerDefaultInstance(Activity.class, activity);
    }

    /** The default instance under the name the manifest converters use. */
    public static final Activity l = DEFAULT_INSTANCE;

    private Activity() {
    }

    @Override
    protected final Object dispatch(int method, Object arg) {
        // The switch is on method - 1: method 1 gives byte 1, 3 the message info, 4 a fresh
        // instance, 5 a builder over the default, 6 the default and 7 the parser; 2 and any other
        // value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The Class entries match the element types of the repeated lists d (Metadata) and
                // k (IntentFilter).
                Object[] objects = {"", "", "", Metadata.class, "", "", "", "", "", "", "", IntentFilter.class, ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Activity();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read again inside the lock, so concurrent first calls
                // create one parser and later calls skip the lock.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Activity.class) {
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
