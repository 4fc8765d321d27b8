/*
 * A message that describes one proxied service: package, service and interface names, flags, a
 * version, an optional AutoClean and four lists of method descriptions. The message info names
 * MixedProtoMessage, StringPairProtoMessage, AidlServiceProxyMethod and NativeServiceProxyMethod
 * as the list element types. Config holds a list of these messages. The accessors read fields
 * directly and replace an unset autoClean with AutoClean's default instance.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.StringPairProtoMessage;
import unnamed.MixedProtoMessage;
import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class ServiceProxyConfig extends ProtoHelper implements ProtoMessageOrBuilder {
    public static final ServiceProxyConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public AutoClean autoClean;
    public ProtoList2<NativeServiceProxyMethod> extras;
    public String interfaceName;
    public ProtoList2<StringPairProtoMessage> aidlMethods;
    public int flags;
    public ProtoList2<MixedProtoMessage> methods;
    /**
     * This field holds AidlServiceProxyMethod entries and is what getNativeMethods returns, while
     * extras holds the NativeServiceProxyMethod entries.
     */
    public ProtoList2<AidlServiceProxyMethod> nativeMethods;
    public String packageName;
    public String serviceName;
    public int version;

    /**
     * All three strings start empty and all four lists start as ProtoLists.EMPTY; autoClean stays
     * null, and flags and version stay 0.
     */
    private ServiceProxyConfig() {
        this.packageName = "";
        this.serviceName = "";
        this.interfaceName = "";
        this.methods = ProtoLists.EMPTY;
        this.aidlMethods = ProtoLists.EMPTY;
        this.nativeMethods = ProtoLists.EMPTY;
        this.extras = ProtoLists.EMPTY;
    }

    static {
        ServiceProxyConfig serviceProxyConfig = new ServiceProxyConfig();
        DEFAULT_INSTANCE = serviceProxyConfig;
        ProtoHelper.registerDefaultInstance(ServiceProxyConfig.class, serviceProxyConfig);
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", MixedProtoMessage.class, "", StringPairProtoMessage.class, "", "", "", "", AidlServiceProxyMethod.class, "", NativeServiceProxyMethod.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ServiceProxyConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ServiceProxyConfig.class) {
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
    public String getServiceName() {
        return serviceName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public int getFlags() {
        return flags;
    }

    public int getVersion() {
        return version;
    }

    public java.util.List<AidlServiceProxyMethod> getNativeMethods() {
        // Returns the field itself, so the caller sees the very list object this message holds.
        return nativeMethods;
    }

    public boolean hasAutoClean() {
        // Check this before getAutoClean whenever an unset value must be told apart from
        // AutoClean.DEFAULT_INSTANCE.
        return autoClean != null;
    }

    public AutoClean getAutoClean() {
        // With autoClean unset, getAutoClean().intervalSeconds reads the default instance's field,
        // which is 0 unless someone changed that shared object.
        return autoClean == null ? AutoClean.DEFAULT_INSTANCE : autoClean;
    }
}
