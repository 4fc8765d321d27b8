package com.google.android.gms.instantapps.manifest;

import unnamed.Permission;
import unnamed.UsesPermissions;
import unnamed.MessageBuilder;
import unnamed.ProtoRawMessageInfo;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoLists;

public final class ApplicationManifest
        extends ProtoHelper
        implements ProtoMessageOrBuilder {
    public static final ApplicationManifest DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    public int versionCode;
    public ProtoList2 permissions = ProtoLists.EMPTY;
    public ProtoList2 usesPermissions = ProtoLists.EMPTY;
    public ProtoList2 activities = ProtoLists.EMPTY;
    public ProtoList2 services = ProtoLists.EMPTY;
    public ProtoList2 providers = ProtoLists.EMPTY;
    public UsesSdk usesSdk;
    public String packageName = "";
    public Application application;

    static {
        ApplicationManifest applicationManifest = new ApplicationManifest();
        DEFAULT_INSTANCE = applicationManifest;
        ProtoHelper.registerDefaultInstance(ApplicationManifest.class, applicationManifest);
    }

    private ApplicationManifest() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", Permission.class, "", UsesPermissions.class, "", "", "", Activity.class, "", Service.class, "", "", "", ContentProvider.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ApplicationManifest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    Object obj2 = ApplicationManifest.class;
                    synchronized (obj2) {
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
