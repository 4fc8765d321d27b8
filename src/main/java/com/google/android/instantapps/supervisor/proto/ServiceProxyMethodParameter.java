/*
 * A message that describes one method parameter: a name, a position, a type name, a ValueType, and
 * optional AutoClean and AutoProxy settings. ProxyMethod keeps a list of these. The static block
 * builds a DEFAULT_INSTANCE and registers it with ProtoHelper. By operation code,
 * dispatchOperation serves new instances, a MessageBuilder, the default instance and a shared
 * parser.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;

public final class ServiceProxyMethodParameter extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ServiceProxyMethodParameter DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public AutoClean autoClean;
    public AutoProxy autoProxy;
    public String name;
    public int position;
    public String typeName;
    public ValueType valueType;

    /**
     * Both strings start empty; position stays 0 and the three message fields stay null.
     */
    private ServiceProxyMethodParameter() {
        this.name = "";
        this.typeName = "";
    }

    static {
        ServiceProxyMethodParameter serviceProxyMethodParameter = new ServiceProxyMethodParameter();
        DEFAULT_INSTANCE = serviceProxyMethodParameter;
        ProtoHelper.registerDefaultInstance(ServiceProxyMethodParameter.class, serviceProxyMethodParameter);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        Object[] objArr;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{"", "", "", "", "", ""};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ServiceProxyMethodParameter();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the common path costs one
                // volatile read and takes no lock.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ServiceProxyMethodParameter.class) {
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
    public boolean hasAutoClean() {
        return autoClean != null;
    }

    public AutoClean getAutoClean() {
        // Falls back to AutoClean.DEFAULT_INSTANCE, so use hasAutoClean to see whether this
        // parameter set its own.
        return autoClean == null ? AutoClean.DEFAULT_INSTANCE : autoClean;
    }
}
