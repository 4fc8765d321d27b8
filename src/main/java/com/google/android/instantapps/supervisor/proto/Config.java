/*
 * A top-level message with a serviceConfig of type ListProtoMessage and a list of
 * ServiceProxyConfig entries. Its message info names ServiceProxyConfig.class, which ties this
 * message to that type. Like its siblings, it hands out instances, a MessageBuilder, the default
 * instance or a shared parser through dispatchOperation.
 */
package com.google.android.instantapps.supervisor.proto;

import unnamed.ListProtoMessage;
import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class Config extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * This field is initialized in its declaration, which comes before the static block. Class
     * initialization therefore creates the instance before registering it; moving the static block
     * above this line would register null.
     */
    public static final Config DEFAULT_INSTANCE = new Config();
    public ListProtoMessage serviceConfig;
    public ProtoList2<ServiceProxyConfig> serviceProxies;

    static {
        ProtoHelper.registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    private Config() {
        // serviceConfig keeps its null default.
        this.serviceProxies = ProtoLists.EMPTY;
    }

    @Override
    protected final Object dispatchOperation(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ServiceProxyConfig.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Config();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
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
