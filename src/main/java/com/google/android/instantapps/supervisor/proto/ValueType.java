/*
 * A small message of an array flag, an int kind and a type name. It serves as the value type in
 * ProxyMethod and ServiceProxyMethodParameter and as the argument entries of
 * NativeServiceProxyMethod. Its DEFAULT_INSTANCE is created and registered with ProtoHelper during
 * class initialization.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class ValueType extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ValueType DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public boolean isArray;
    public int kind;
    public String typeName;

    private ValueType() {
        // typeName starts empty, isArray false and kind 0, so a new instance starts with the same
        // field values the default was built with.
        this.typeName = "";
    }

    static {
        ValueType valueType = new ValueType();
        DEFAULT_INSTANCE = valueType;
        ProtoHelper.registerDefaultInstance(ValueType.class, valueType);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        // Operation 1 returns byte 1, and operation 2 returns null because there is no case 1.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ValueType();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueType.class) {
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
