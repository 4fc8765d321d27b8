/*
 * A message that describes one proxied method: a name, flags, a parameter list, an exception list,
 * a return type, a value type, and optional AutoClean and AutoProxy settings. Construction fills
 * in the string and the two lists. The accessors read those fields, substituting AutoClean's
 * default instance when none is set. AidlServiceProxyMethod and NativeServiceProxyMethod each
 * embed one of these messages.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MixedProtoMessage;
import unnamed.IntListProtoMessage;
import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class ProxyMethod extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ProxyMethod DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public AutoClean autoClean;
    public AutoProxy autoProxy;
    public int flags;
    public ProtoList2<MixedProtoMessage> exceptions;
    public String name;
    public ProtoList2<ServiceProxyMethodParameter> parameters;
    public IntListProtoMessage returnType;
    public ValueType valueType;

    /**
     * name and both lists get starting values; autoClean, autoProxy, returnType and valueType stay
     * null, and flags stays 0.
     */
    private ProxyMethod() {
        this.name = "";
        this.parameters = ProtoLists.EMPTY;
        this.exceptions = ProtoLists.EMPTY;
    }

    static {
        ProxyMethod method = new ProxyMethod();
        DEFAULT_INSTANCE = method;
        ProtoHelper.registerDefaultInstance(ProxyMethod.class, method);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array names ServiceProxyMethodParameter.class and MixedProtoMessage.class,
                // the same types that parameters and exceptions hold.
                Object[] objArr = {"", "", "", ServiceProxyMethodParameter.class, "", "", MixedProtoMessage.class, "", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProxyMethod();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyMethod.class) {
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
    public String getName() {
        return name;
    }

    public int getFlags() {
        return flags;
    }

    public int getParametersCount() {
        return parameters.size();
    }

    public ServiceProxyMethodParameter getParameters(int index) {
        // Index 0 is the first parameter; use getParametersCount for the upper bound.
        return parameters.get(index);
    }

    public boolean hasAutoClean() {
        // getAutoClean never returns null, so this is the only way to tell an unset autoClean from
        // one that holds default values.
        return autoClean != null;
    }

    public AutoClean getAutoClean() {
        return autoClean == null ? AutoClean.DEFAULT_INSTANCE : autoClean;
    }
}
