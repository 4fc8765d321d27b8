/*
 * Holds one activity message's fields and answers the shared ProtoHelper through dynamicMethod.
 * Depending on the selector, it returns a constant byte, a field-info object, fresh instances, a
 * builder, the shared default instance or a lazily made parser. The default instance is registered
 * when the class loads.
 */
package com.google.wireless.android.wh.common;

import unnamed.IntValue;
import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

public final class Activity extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Built before the static block below runs, because static initializers run in textual order;
     * field initializers give it the default values.
     */
    public static final Activity DEFAULT_INSTANCE = new Activity();
    public int configChanges;
    /**
     * Message-typed field with no initializer, so it stays null until it is set.
     */
    public IntValue screenOrientation;
    public String name = "";
    public String label = "";
    public String theme = "";
    public ProtoList2<IntentFilter> intentFilters = ProtoLists.EMPTY_LIST;
    public String parentActivityName = "";
    public String atomName = "";
    public String targetActivity = "";
    public ProtoList2<Metadata> metadata = ProtoLists.EMPTY_LIST;

    static {
        ProtoHelper.registerDefaultInstance(Activity.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and the method-4 case.
     */
    private Activity() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selectors are shifted down by one, so method 1 hits case 0. Method 2 and any unlisted
        // value fall to default and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The entries interleave with the nested classes Metadata and IntentFilter, whose
                // instances the repeated fields hold.
                Object[] fieldInfo = new Object[]{"", "", "", Metadata.class, "", "", "", "", "", "", IntentFilter.class, ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new Activity();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the recheck inside the lock stops two threads from each creating a parser.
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
