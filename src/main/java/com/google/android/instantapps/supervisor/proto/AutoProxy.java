/*
 * A message with an int mode and a String target, sharing one DEFAULT_INSTANCE that is registered
 * with ProtoHelper when the class initializes. dispatchOperation serves the same operation codes
 * as its sibling messages. For code 5 it returns a plain MessageBuilder over the default instance,
 * because this class has no nested builder.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class AutoProxy extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final AutoProxy DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int mode;
    public String target;

    private AutoProxy() {
        // target starts as the empty string rather than null, so every instance, the default one
        // included, has a non-null target until something assigns it.
        this.target = "";
    }

    static {
        AutoProxy autoProxy = new AutoProxy();
        DEFAULT_INSTANCE = autoProxy;
        ProtoHelper.registerDefaultInstance(AutoProxy.class, autoProxy);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        Object[] objArr;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AutoProxy();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (AutoProxy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            // The parser is published only after it is constructed, and only while
                            // the class lock is held.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
