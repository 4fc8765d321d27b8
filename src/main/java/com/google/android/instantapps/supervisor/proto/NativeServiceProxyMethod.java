/*
 * A message that pairs a ProxyMethod with start and end int offsets and a list of ValueType
 * arguments, with a DEFAULT_INSTANCE that the static block creates and registers with ProtoHelper.
 * Its message info names ValueType.class, the element type of arguments. Apart from that,
 * dispatchOperation follows the same operation codes as the other messages here.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class NativeServiceProxyMethod extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final NativeServiceProxyMethod DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public ProtoList2<ValueType> arguments;
    public int endOffset;
    public ProxyMethod proxyMethod;
    public int startOffset;

    private NativeServiceProxyMethod() {
        // Only arguments gets a starting value; proxyMethod stays null and both offsets stay 0.
        this.arguments = ProtoLists.EMPTY;
    }

    static {
        NativeServiceProxyMethod nativeServiceProxyMethod = new NativeServiceProxyMethod();
        DEFAULT_INSTANCE = nativeServiceProxyMethod;
        ProtoHelper.registerDefaultInstance(NativeServiceProxyMethod.class, nativeServiceProxyMethod);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        Object[] objArr;
        // Operation 3 (case 2) builds the message info, 4 returns a new empty instance, 5 a
        // MessageBuilder over the default instance and 6 the default instance itself; unlisted
        // codes return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", ValueType.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new NativeServiceProxyMethod();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (NativeServiceProxyMethod.class) {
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
}
