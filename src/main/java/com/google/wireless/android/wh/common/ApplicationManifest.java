/*
 * Holds the top-level manifest message, which gathers permissions, features, activities, services,
 * providers, nested Application and UsesSdk messages, split data and library lists. Like its
 * siblings, it answers ProtoHelper through dynamicMethod with a constant byte, field info, new
 * instances, an ApplicationManifestBuilder, DEFAULT_INSTANCE or a lazily created parser. The
 * default instance is registered once at class load.
 */
package com.google.wireless.android.wh.common;

import unnamed.MessageBuilder;
import unnamed.MetadataEntry;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;
import unnamed.Receiver;
import unnamed.RouteEntry;

public final class ApplicationManifest extends ProtoHelper implements ProtoMessageOrBuilder {
    private static volatile ProtoParser PARSER;
    /**
     * Created before the static registration block, since static initializers run top to bottom;
     * field initializers give every list the shared ProtoLists.EMPTY_LIST and every string a
     * non-null value.
     */
    public static final ApplicationManifest DEFAULT_INSTANCE = new ApplicationManifest();
    public ProtoList2<UsesPermission> usesPermissions = ProtoLists.EMPTY_LIST;
    public ProtoList2<UsesFeature> usesFeatures = ProtoLists.EMPTY_LIST;
    public ProtoList2<Activity> activities = ProtoLists.EMPTY_LIST;
    public ProtoList2<Service> services = ProtoLists.EMPTY_LIST;
    public ProtoList2<ContentProvider> providers = ProtoLists.EMPTY_LIST;
    public int versionCode;
    /**
     * Nested messages without initializers, so application and usesSdk are null until they are
     * assigned.
     */
    public Application application;
    public UsesSdk usesSdk;
    public String split = "";
    public ProtoList2<unnamed.UsesSplit> usesSplits = ProtoLists.EMPTY_LIST;
    public ProtoList2<unnamed.StaticLibrary> staticLibraries = ProtoLists.EMPTY_LIST;
    public String versionName = "";
    public ProtoList2<unnamed.UsesStaticLibrary> usesStaticLibraries = ProtoLists.EMPTY_LIST;

    static {
        ProtoHelper.registerDefaultInstance(ApplicationManifest.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so only DEFAULT_INSTANCE and selector 4 create instances.
     */
    private ApplicationManifest() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Selectors are offset by one: selector 1 gives the byte 1, selector 3 the field info,
        // selector 7 the parser, and selector 2 or anything unlisted gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Lists the nested classes UsesPermission, UsesFeature, Activity, Service,
                // ContentProvider, Receiver, RouteEntry and MetadataEntry between the plain
                // entries.
                Object[] fieldInfo = new Object[]{"", UsesPermission.class, "", UsesFeature.class, "", "", Activity.class, "",
                        Service.class, "", "", "", "", ContentProvider.class, "", Receiver.class, "", RouteEntry.class,
                        "", "", MetadataEntry.class};
                return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ApplicationManifest();
            case 4:
                // Returns an ApplicationManifestBuilder seeded with the default instance.
                return new ApplicationManifestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class: the volatile PARSER makes a finished parser
                // visible to other threads, and the inner recheck keeps creation to one.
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
