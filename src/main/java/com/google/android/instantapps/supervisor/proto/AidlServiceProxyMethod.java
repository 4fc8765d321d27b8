/*
 * A message that holds a ProxyMethod and start and end int offsets, with a shared DEFAULT_INSTANCE
 * registered with ProtoHelper during class initialization. ProtoHelper reaches the message only
 * through dispatchOperation. Depending on the operation code, that method returns metadata, a new
 * instance, a builder, the default instance or a lazily built parser.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class AidlServiceProxyMethod extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final AidlServiceProxyMethod DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int endOffset;
    public ProxyMethod proxyMethod;
    public int startOffset;

    private AidlServiceProxyMethod() {
    }

    static {
        AidlServiceProxyMethod method = new AidlServiceProxyMethod();
        DEFAULT_INSTANCE = method;
        ProtoHelper.registerDefaultInstance(AidlServiceProxyMethod.class, method);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        Object[] objArr;
        // The code is shifted down by one: operation 1 hits case 0 and returns byte 1, operation 7
        // hits case 6 for the parser, and operation 2 has no case and yields null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AidlServiceProxyMethod();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (AidlServiceProxyMethod.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    // Accessors of the generated message.
    public ProxyMethod getProxyMethod() {
        // An unset proxyMethod reads as ProxyMethod.DEFAULT_INSTANCE, so callers get null here
        // only if that default is itself null.
        return proxyMethod == null ? ProxyMethod.DEFAULT_INSTANCE : proxyMethod;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }
}
