package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;
import unnamed.UrlMatcher;

/**
 * Holds a route message: a UrlMatcher plus className and atomName strings. dynamicMethod answers
 * ProtoHelper with a constant byte, field info, new instances, a MessageBuilder, DEFAULT_INSTANCE
 * or a parser created once.
 */
public final class Route extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Built before the static registration block runs, since static initializers execute in order.
     */
    public static final Route DEFAULT_INSTANCE = new Route();
    /**
     * Has no initializer, so it is null until assigned.
     */
    public UrlMatcher urlMatcher;
    public String className = "";
    public String atomName = "";

    static {
        ProtoHelper.registerDefaultInstance(Route.class, DEFAULT_INSTANCE);
    }

    /**
     * Private; instances come from DEFAULT_INSTANCE or selector 4.
     */
    private Route() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selectors map to case numbers one lower; selector 2 and unlisted values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new Route();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER plus a locked recheck means at most one ProtoRawMessageInfo
                // is created even under concurrent first calls.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (Route.class) {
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
