/*
 * Describes a whole app manifest as a message built on ProtoHelper. It has lists of permission and
 * feature entries, activities, services and content providers, plus a UsesSdk message, an
 * Application message, an int and a string. Like the other manifest messages it registers one
 * default instance and answers dispatch requests, and g() returns the serialized bytes.
 */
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
    public int h;
    /**
     * Lists start as ProtoLists.EMPTY and i as an empty string; the message fields c and d start
     * null.
     */
    public ProtoList2<unnamed.UsesPermissionEntry> a = ProtoLists.EMPTY;
    public ProtoList2<unnamed.UsesFeatureEntry> b = ProtoLists.EMPTY;
    public ProtoList2<Activity> e = ProtoLists.EMPTY;
    public ProtoList2<Service> f = ProtoLists.EMPTY;
    public ProtoList2<ContentProvider> g = ProtoLists.EMPTY;
    public UsesSdk c;
    public String i = "";
    public Application d;

    static {
        ApplicationManifest applicationManifest = new ApplicationManifest();
        DEFAULT_INSTANCE = applicationManifest;
        ProtoHelper.registerDefaultInstance(ApplicationManifest.class, applicationManifest);
    }

    /** The message's bytes (toByteArray under its minified name). */
    public final byte[] g() {
        return toByteArray();
    }

    /** The default instance under the name the manifest converters use. */
    public static final ApplicationManifest j = DEFAULT_INSTANCE;

    private ApplicationManifest() {
    }

    @Override
    protected final Object dispatch(int method, Object arg) {
        // method - 1 selects the reply: 1 gives byte 1, 3 message info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser; 2 and other values give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Activity, Service and ContentProvider match the element types of the lists e, f
                // and g.
                Object[] objects = {"", Permission.class, "", UsesPermissions.class, "", "", "", Activity.class, "", Service.class, "", "", "", ContentProvider.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ApplicationManifest();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the second read under the class lock stops two first
                // callers from each making a parser.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ApplicationManifest.class) {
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
