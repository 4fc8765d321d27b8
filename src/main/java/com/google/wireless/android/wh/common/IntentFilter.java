package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * Holds an intent filter message: a priority, repeated action and category strings, and a repeated
 * list of IntentFilterData. dynamicMethod answers ProtoHelper's selectors with a constant byte,
 * field info, new instances, a MessageBuilder, DEFAULT_INSTANCE or a parser created once.
 */
public final class IntentFilter extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Declared before the static block, so it already exists when the block registers it.
     */
    public static final IntentFilter DEFAULT_INSTANCE = new IntentFilter();
    public int priority;
    /**
     * Repeated fields start as the shared ProtoLists.EMPTY_LIST instance rather than per-object
     * lists.
     */
    public ProtoList2<String> actions = ProtoLists.EMPTY_LIST;
    public ProtoList2<String> categories = ProtoLists.EMPTY_LIST;
    public ProtoList2<IntentFilterData> data = ProtoLists.EMPTY_LIST;

    static {
        ProtoHelper.registerDefaultInstance(IntentFilter.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and selector 4.
     */
    private IntentFilter() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Case numbers are the selector minus one; selector 2 and anything unlisted return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // IntentFilterData.class names the element type of the data list.
                Object[] fieldInfo = new Object[]{"", "", "", IntentFilterData.class, ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new IntentFilter();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read avoids locking after the first time,
                // and the locked recheck stops a second parser from being created.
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
