package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * Holds a uses-feature message with glEsVersion, required and name. dynamicMethod answers
 * ProtoHelper with a constant byte, field info, new instances, a MessageBuilder, DEFAULT_INSTANCE
 * or a parser made once.
 */
public final class UsesFeature extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Created before the static block registers it; static initializers run in textual order.
     */
    public static final UsesFeature DEFAULT_INSTANCE = new UsesFeature();
    public int glEsVersion;
    /**
     * An int rather than a boolean, starting at 0.
     */
    public int required;
    public String name = "";

    static {
        ProtoHelper.registerDefaultInstance(UsesFeature.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The selector is shifted down by one; selector 2 and unlisted values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new UsesFeature();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile PARSER first and locks only if it is null, rechecking inside
                // so that just one parser is built.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (UsesFeature.class) {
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

    /**
     * Private, so instances come only from DEFAULT_INSTANCE or selector 4.
     */
    private UsesFeature() {
    }
}
