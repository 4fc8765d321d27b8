package com.google.android.instantapps.supervisor.pm.atom;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.android.gms.instantapps.manifest.Application;
import com.google.android.gms.instantapps.manifest.ApplicationManifest;
import com.google.android.gms.instantapps.manifest.IntentFilter;
import com.google.android.gms.instantapps.manifest.IntentFilterData;
import com.google.android.gms.instantapps.manifest.Metadata;
import com.google.android.instantapps.common.Logger;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.ContentProvider;
import com.google.wireless.android.wh.common.Service;
import com.google.wireless.android.wh.common.UsesFeature;
import com.google.wireless.android.wh.common.UsesPermission;
import com.google.wireless.android.wh.common.UsesSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.IntValue;
import unnamed.FeatureRequirement;
import unnamed.MetadataType;
import unnamed.PathCaseHelper;
import unnamed.ProtoBuilder;
import unnamed.ProtoCollections;
import unnamed.ProtoList;
import unnamed.ProtoMessage;
import unnamed.ResourceReferences;
import unnamed.UsesFeatureEntry;
import unnamed.UsesPermissionEntry;

/**
 * Static helpers that turn wh.common manifest messages into instantapps manifest messages, using
 * the given Resources to look up referenced values.
 */
final class AtomUtils {
    private static final Logger logger;
    private static final Pattern MANIFEST_INTEGER;

    static {
        logger = new Logger("AtomUtils");
        // Matches an optional minus followed by decimal digits only, e.g. "-12" or "007". Used
        // after Integer.decode has already failed.
        MANIFEST_INTEGER = Pattern.compile("-?[0-9]+");
    }

    /**
     * Holds only static methods and is never instantiated.
     */
    private AtomUtils() {}

    /**
     * Null or empty input yields the shared empty list, which callers only read from. Otherwise
     * there is one output per input, in input order.
     */
    private static List convertActivities(Activity[] activityArr, Resources resources) {
        if (activityArr == null || activityArr.length == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(activityArr.length);
        for (Activity activity : activityArr) {
            arrayList.add(convertActivity(activity, resources));
        }
        return arrayList;
    }

    /**
     * Converts one activity. a, e and h must be non-null, or NullPointerException is thrown.
     */
    private static com.google.android.gms.instantapps.manifest.Activity convertActivity(Activity activity, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.Activity.l.newBuilder();
        String str = activity.name;
        // Every write in this class is guarded this way. When isBuilt is set, copyOnWrite runs and
        // the flag is cleared before any field changes.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // getClass() serves as a null check. A null value throws NullPointerException here instead
        // of being stored.
        str.getClass();
        ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).a = str;
        str = activity.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity activity2 = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        str.getClass();
        activity2.e = str;
        IntValue attributes = activity.screenOrientation;
        // A missing attribute block becomes the default instance, so j is never null.
        if (attributes == null) {
            attributes = IntValue.DEFAULT_INSTANCE;
        }
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        attributes.getClass();
        ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).j = attributes;
        // c is parsed as a resource id without an isResourceReference check.
        if (!TextUtils.isEmpty(activity.theme)) {
            int resId = ResourceReferences.parseResourceId(activity.theme);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).c = resId;
        }
        // f fills one of two fields: a resource reference becomes an id in f, and literal text is
        // kept in g.
        if (!TextUtils.isEmpty(activity.label)) {
            if (ResourceReferences.isResourceReference(activity.label)) {
                int resId = ResourceReferences.parseResourceId(activity.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).f = resId;
            } else {
                str = activity.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                com.google.android.gms.instantapps.manifest.Activity activity3 = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
                str.getClass();
                activity3.g = str;
            }
        }
        List convertIntentFilters = convertIntentFilters(activity.intentFilters, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity activity4 = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        ProtoList filterList = activity4.k;
        // The repeated field may hold a list that cannot be modified, so it is replaced by a
        // mutable copy before appending. Every list field below follows the same rule.
        if (!filterList.isModifiable()) {
            activity4.k = ProtoMessage.mutableCopy(filterList);
        }
        ProtoCollections.addAll(convertIntentFilters, activity4.k);
        convertIntentFilters = convertMetadata(activity.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity activity5 = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        ProtoList metadataList = activity5.d;
        if (!metadataList.isModifiable()) {
            activity5.d = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(convertIntentFilters, activity5.d);
        int number = activity.configChanges;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity activity6 = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        activity6.h = number;
        str = activity.parentActivityName;
        // No fresh isBuilt check here; this write relies on the guard just above for the same
        // instance.
        str.getClass();
        activity6.i = str;
        return (com.google.android.gms.instantapps.manifest.Activity) builder.build();
    }

    /**
     * Optional attributes are copied only when non-empty. b, d and e are always parsed as resource
     * ids, while c may be either an id or literal text.
     */
    private static Application convertApplication(com.google.wireless.android.wh.common.Application application, Resources resources) {
        ProtoBuilder builder = Application.h.newBuilder();
        if (!TextUtils.isEmpty(application.name)) {
            String str = application.name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            str.getClass();
            ((Application) builder.instance).g = str;
        }
        if (!TextUtils.isEmpty(application.icon)) {
            int resId = ResourceReferences.parseResourceId(application.icon);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Application) builder.instance).a = resId;
        }
        if (!TextUtils.isEmpty(application.label)) {
            // A reference goes to b as an id; anything else is kept as text in c.
            if (ResourceReferences.isResourceReference(application.label)) {
                int resId = ResourceReferences.parseResourceId(application.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Application) builder.instance).b = resId;
            } else {
                String str2 = application.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                Application application2 = (Application) builder.instance;
                str2.getClass();
                application2.c = str2;
            }
        }
        if (!TextUtils.isEmpty(application.logo)) {
            int resId2 = ResourceReferences.parseResourceId(application.logo);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Application) builder.instance).d = resId2;
        }
        if (!TextUtils.isEmpty(application.theme)) {
            int resId3 = ResourceReferences.parseResourceId(application.theme);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Application) builder.instance).e = resId3;
        }
        List convertMetadata = convertMetadata(application.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Application application3 = (Application) builder.instance;
        ProtoList metadataList = application3.f;
        if (!metadataList.isModifiable()) {
            application3.f = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(convertMetadata, application3.f);
        return (Application) builder.build();
    }

    /**
     * Converts one intent filter. Lists a and b are copied element by element unchanged, and only
     * the data entries need resolving.
     */
    private static IntentFilter convertIntentFilter(com.google.wireless.android.wh.common.IntentFilter intentFilter,
            Resources resources) {
        ProtoBuilder builder = IntentFilter.e.newBuilder();
        ProtoList sourceList = intentFilter.actions;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        IntentFilter intentFilter2 = (IntentFilter) builder.instance;
        ProtoList targetList = intentFilter2.a;
        if (!targetList.isModifiable()) {
            intentFilter2.a = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(sourceList, intentFilter2.a);
        sourceList = intentFilter.categories;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        intentFilter2 = (IntentFilter) builder.instance;
        targetList = intentFilter2.b;
        if (!targetList.isModifiable()) {
            intentFilter2.b = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(sourceList, intentFilter2.b);
        int i = intentFilter.priority;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((IntentFilter) builder.instance).d = i;
        List convertIntentFilterDatas = convertIntentFilterDatas(intentFilter.data, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        IntentFilter intentFilter3 = (IntentFilter) builder.instance;
        ProtoList dataList = intentFilter3.c;
        if (!dataList.isModifiable()) {
            intentFilter3.c = ProtoMessage.mutableCopy(dataList);
        }
        ProtoCollections.addAll(convertIntentFilterDatas, intentFilter3.c);
        return (IntentFilter) builder.build();
    }

    /**
     * Converts one data entry. Each string is resolved through the Resources first, and fields
     * whose result is empty keep their default.
     */
    private static IntentFilterData convertIntentFilterData(com.google.wireless.android.wh.common.IntentFilterData intentFilterData, Resources resources) {
        ProtoBuilder builder = IntentFilterData.g.newBuilder();
        String resolved = ResourceReferences.resolveString(intentFilterData.scheme, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
            resolved.getClass();
            intentFilterData2.f = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.host, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
            resolved.getClass();
            intentFilterData2.d = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.path, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
            resolved.getClass();
            intentFilterData2.e = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.mimeType, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
            resolved.getClass();
            intentFilterData2.c = resolved;
        }
        // The path oneof is stored under field number 4, 5 or 6 depending on its case
        int pathCase = PathCaseHelper.getPathCase(intentFilterData.kind);
        // forNumber gives 0 for a case number it does not know. throw null then raises
        // NullPointerException and aborts the whole manifest conversion.
        if (pathCase == 0) {
            throw null;
        }
        String str;
        // Cases 0, 1 and 2 here correspond to oneof fields 4, 5 and 6. Any other case leaves the
        // path unset.
        switch (pathCase - 1) {
            case 0:
                str = "";
                // b holds a String only while the case matches, so it is read only after that
                // check. Otherwise the empty string is resolved.
                if (intentFilterData.kind == 4) {
                    str = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(str, resources);
                // An empty result leaves the oneof unset instead of setting it to an empty path.
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    intentFilterData2.a = 4;
                    intentFilterData2.b = resolved;
                    break;
                }
                break;
            case 1:
                str = "";
                if (intentFilterData.kind == 5) {
                    str = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(str, resources);
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    intentFilterData2.a = 5;
                    intentFilterData2.b = resolved;
                    break;
                }
                break;
            case 2:
                str = "";
                if (intentFilterData.kind == 6) {
                    str = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(str, resources);
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData intentFilterData2 = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    intentFilterData2.a = 6;
                    intentFilterData2.b = resolved;
                    break;
                }
                break;
            default:
                break;
        }
        return (IntentFilterData) builder.build();
    }

    /**
     * Null or empty input yields the shared empty list. Otherwise each entry is converted in
     * order.
     */
    private static List convertIntentFilterDatas(List list, Resources resources) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(convertIntentFilterData((com.google.wireless.android.wh.common.IntentFilterData) list.get(i), resources));
        }
        return arrayList;
    }

    /**
     * Null or empty input yields the shared empty list. Otherwise each filter is converted in
     * order.
     */
    private static List convertIntentFilters(List list, Resources resources) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(convertIntentFilter((com.google.wireless.android.wh.common.IntentFilter) list.get(i), resources));
        }
        return arrayList;
    }

    /**
     * Entry point. Each repeated part is converted and appended in input order. i must be
     * non-null.
     */
    static ApplicationManifest convertManifest(com.google.wireless.android.wh.common.ApplicationManifest applicationManifest, Resources resources) {
        ProtoList targetList;
        ProtoBuilder builder = ApplicationManifest.j.newBuilder();
        // The zero-length array only supplies the element type; toArray allocates one of the right
        // size.
        List convertUsesPermission = convertUsesPermission((UsesPermission[]) applicationManifest.usesPermissions.toArray(new UsesPermission[0]));
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ApplicationManifest applicationManifest2 = (ApplicationManifest) builder.instance;
        ProtoList permissionList = applicationManifest2.a;
        if (!permissionList.isModifiable()) {
            applicationManifest2.a = ProtoMessage.mutableCopy(permissionList);
        }
        ProtoCollections.addAll(convertUsesPermission, applicationManifest2.a);
        convertUsesPermission = convertUsesFeature((UsesFeature[]) applicationManifest.usesFeatures.toArray(new UsesFeature[0]));
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        applicationManifest2 = (ApplicationManifest) builder.instance;
        targetList = applicationManifest2.b;
        if (!targetList.isModifiable()) {
            applicationManifest2.b = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(convertUsesPermission, applicationManifest2.b);
        int i = applicationManifest.versionCode;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((ApplicationManifest) builder.instance).h = i;
        String str = applicationManifest.versionName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ApplicationManifest applicationManifest3 = (ApplicationManifest) builder.instance;
        str.getClass();
        applicationManifest3.i = str;
        com.google.wireless.android.wh.common.Application application = applicationManifest.application;
        // A missing application converts the default instance, so d is always set.
        if (application == null) {
            application = com.google.wireless.android.wh.common.Application.DEFAULT_INSTANCE;
        }
        Application convertApplication = convertApplication(application, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        applicationManifest3 = (ApplicationManifest) builder.instance;
        convertApplication.getClass();
        applicationManifest3.d = convertApplication;
        convertUsesPermission = convertActivities((Activity[]) applicationManifest.activities.toArray(new Activity[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        applicationManifest2 = (ApplicationManifest) builder.instance;
        targetList = applicationManifest2.e;
        if (!targetList.isModifiable()) {
            applicationManifest2.e = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(convertUsesPermission, applicationManifest2.e);
        convertUsesPermission = convertServices((Service[]) applicationManifest.services.toArray(new Service[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        applicationManifest2 = (ApplicationManifest) builder.instance;
        targetList = applicationManifest2.f;
        if (!targetList.isModifiable()) {
            applicationManifest2.f = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(convertUsesPermission, applicationManifest2.f);
        convertUsesPermission = convertProviders((ContentProvider[]) applicationManifest.providers.toArray(new ContentProvider[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        applicationManifest2 = (ApplicationManifest) builder.instance;
        ProtoList providerList = applicationManifest2.g;
        if (!providerList.isModifiable()) {
            applicationManifest2.g = ProtoMessage.mutableCopy(providerList);
        }
        ProtoCollections.addAll(convertUsesPermission, applicationManifest2.g);
        UsesSdk usesSdk = applicationManifest.usesSdk;
        // uses-sdk is optional and stays unset when absent.
        if (usesSdk != null) {
            com.google.android.gms.instantapps.manifest.UsesSdk convertUsesSdk = convertUsesSdk(usesSdk);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ApplicationManifest applicationManifest4 = (ApplicationManifest) builder.instance;
            convertUsesSdk.getClass();
            applicationManifest4.c = convertUsesSdk;
        }
        return (ApplicationManifest) builder.build();
    }

    /**
     * Converts one meta-data entry, or returns null when it has nothing usable. The name in a must
     * be non-null, or getClass() throws NullPointerException.
     */
    private static Metadata convertMetadata(com.google.wireless.android.wh.common.Metadata metadata, Resources resources) {
        ProtoBuilder builder = Metadata.g.newBuilder();
        String str = metadata.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        str.getClass();
        ((Metadata) builder.instance).a = str;
        // A literal or referenced value sets b to a type number and fills exactly one value field:
        // 3 with text in c, 4 with an int in d, 5 with a boolean in e, 6 with a float in f.
        if (!TextUtils.isEmpty(metadata.value)) {
            int number;
            String text;
            if (ResourceReferences.isResourceReference(metadata.value)) {
                try {
                    TypedValue typedValue = new TypedValue();
                    // resolveRefs is true, so a chain of references is followed to the final value
                    // before its type is checked.
                    resources.getValue(ResourceReferences.parseResourceId(metadata.value), typedValue, true);
                    // Types 16 to 31 are integer types; 18 is the boolean type
                    if (typedValue.type < 16 || typedValue.type > 31 || typedValue.type == 18) {
                        // Outside the integer range only string (3), float (4) and boolean (18)
                        // values are kept. Any other type, such as a dimension, returns null and
                        // the list converter drops the entry.
                        switch (typedValue.type) {
                            case 3:
                                number = MetadataType.toNumber(3);
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).b = number;
                                text = typedValue.coerceToString().toString();
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                Metadata metadata2 = (Metadata) builder.instance;
                                text.getClass();
                                metadata2.c = text;
                                return (Metadata) builder.build();
                            case 4:
                                number = MetadataType.toNumber(6);
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).b = number;
                                float f = typedValue.getFloat();
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).f = f;
                                return (Metadata) builder.build();
                            case 18:
                                number = MetadataType.toNumber(5);
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).b = number;
                                // Any nonzero data word counts as true.
                                boolean booleanValue = typedValue.data != 0;
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).e = booleanValue;
                                return (Metadata) builder.build();
                            default:
                                return null;
                        }
                    }
                    // Reached for integer types 16 to 31 other than 18, which include hex and
                    // color values. Their raw data word is stored as an int with type 4.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((Metadata) builder.instance).b = MetadataType.toNumber(4);
                    number = typedValue.data;
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((Metadata) builder.instance).d = number;
                } catch (Resources.NotFoundException e) {
                    // A reference that cannot be found is logged and yields null. Only this entry
                    // is dropped; the rest of the manifest still converts.
                    logger.a("Resource %s not found", metadata.value);
                    return null;
                }
            } else if (metadata.value.equals("true")) {
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Metadata) builder.instance).e = true;
                number = MetadataType.toNumber(5);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Metadata) builder.instance).b = number;
            } else if (metadata.value.equals("false")) {
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Metadata) builder.instance).e = false;
                number = MetadataType.toNumber(5);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Metadata) builder.instance).b = number;
            } else {
                try {
                    // Integer.decode also accepts hex written with 0x, 0X or #, and octal written
                    // with a leading 0. So "0x1F" and "#1F" both store 31, and "010" stores 8, not
                    // 10.
                    number = Integer.decode(metadata.value).intValue();
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((Metadata) builder.instance).d = number;
                    number = MetadataType.toNumber(4);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((Metadata) builder.instance).b = number;
                } catch (NumberFormatException e2) {
                    // Reached when Integer.decode rejects text that is still only digits with an
                    // optional minus. "3000000000" overflows int, and "08" fails because decode
                    // reads a leading 0 as octal. Such values are kept as text with type 3 and
                    // never tried as a float.
                    if (MANIFEST_INTEGER.matcher(metadata.value).matches()) {
                        text = metadata.value;
                        if (builder.isBuilt) {
                            builder.copyOnWrite();
                            builder.isBuilt = false;
                        }
                        Metadata metadata3 = (Metadata) builder.instance;
                        text.getClass();
                        metadata3.c = text;
                        number = MetadataType.toNumber(3);
                        if (builder.isBuilt) {
                            builder.copyOnWrite();
                            builder.isBuilt = false;
                        }
                        ((Metadata) builder.instance).b = number;
                    } else {
                        try {
                            // Float.parseFloat also accepts forms such as "1.5f", "1e3", "NaN" and
                            // "Infinity", so these become float entries with type 6.
                            float parseFloat = Float.parseFloat(metadata.value);
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            ((Metadata) builder.instance).f = parseFloat;
                            number = MetadataType.toNumber(6);
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            ((Metadata) builder.instance).b = number;
                        } catch (NumberFormatException e3) {
                            // Text that is not a boolean, an integer or a float is kept verbatim
                            // with type 3.
                            text = metadata.value;
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            Metadata metadata4 = (Metadata) builder.instance;
                            text.getClass();
                            metadata4.c = text;
                            number = MetadataType.toNumber(3);
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            ((Metadata) builder.instance).b = number;
                        }
                    }
                }
            }
            return (Metadata) builder.build();
        } else if (TextUtils.isEmpty(metadata.resource)) {
            return null;
        } else {
            int resId = ResourceReferences.parseResourceId(metadata.resource);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Metadata) builder.instance).d = resId;
            // Zero is not a usable resource id, so the entry is dropped. Otherwise the id is
            // stored as an int with type 4.
            if (resId == 0) {
                return null;
            }
            int type = MetadataType.toNumber(4);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Metadata) builder.instance).b = type;
            return (Metadata) builder.build();
        }
    }

    /**
     * Converts one provider. d, g and e must be non-null. a is copied unchanged, b is always
     * parsed as a resource id, and c is either an id or literal text.
     */
    private static com.google.android.gms.instantapps.manifest.ContentProvider convertProvider(ContentProvider contentProvider, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.ContentProvider.j.newBuilder();
        String str = contentProvider.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.ContentProvider contentProvider2 = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        str.getClass();
        contentProvider2.e = str;
        str = contentProvider.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        contentProvider2 = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        str.getClass();
        contentProvider2.h = str;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).a = contentProvider.exported;
        if (!TextUtils.isEmpty(contentProvider.icon)) {
            int resId = ResourceReferences.parseResourceId(contentProvider.icon);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).b = resId;
        }
        if (!TextUtils.isEmpty(contentProvider.label)) {
            // A reference goes to c as an id; anything else is kept as text in d.
            if (ResourceReferences.isResourceReference(contentProvider.label)) {
                int resId = ResourceReferences.parseResourceId(contentProvider.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).c = resId;
            } else {
                str = contentProvider.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                com.google.android.gms.instantapps.manifest.ContentProvider contentProvider3 = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
                str.getClass();
                contentProvider3.d = str;
            }
        }
        str = contentProvider.authority;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        contentProvider2 = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        str.getClass();
        contentProvider2.f = str;
        List convertMetadata = convertMetadata(contentProvider.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        contentProvider2 = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        ProtoList metadataList = contentProvider2.g;
        if (!metadataList.isModifiable()) {
            contentProvider2.g = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(convertMetadata, contentProvider2.g);
        int i = contentProvider.initOrder;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).i = i;
        return (com.google.android.gms.instantapps.manifest.ContentProvider) builder.build();
    }

    /**
     * Null or empty input yields the shared empty list. Otherwise each provider is converted in
     * order.
     */
    private static List convertProviders(ContentProvider[] contentProviderArr, Resources resources) {
        if (contentProviderArr == null || contentProviderArr.length == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(contentProviderArr.length);
        for (ContentProvider provider : contentProviderArr) {
            arrayList.add(convertProvider(provider, resources));
        }
        return arrayList;
    }

    /**
     * Converts one service. d and f must be non-null. a is copied unchanged, b is always parsed as
     * a resource id, and c is either an id or literal text.
     */
    private static com.google.android.gms.instantapps.manifest.Service convertService(Service service, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.Service.i.newBuilder();
        String str = service.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Service service2 = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        str.getClass();
        service2.e = str;
        str = service.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        service2 = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        str.getClass();
        service2.g = str;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((com.google.android.gms.instantapps.manifest.Service) builder.instance).a = service.exported;
        if (!TextUtils.isEmpty(service.icon)) {
            int resId = ResourceReferences.parseResourceId(service.icon);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((com.google.android.gms.instantapps.manifest.Service) builder.instance).b = resId;
        }
        if (!TextUtils.isEmpty(service.label)) {
            // A reference goes to c as an id; anything else is kept as text in d.
            if (ResourceReferences.isResourceReference(service.label)) {
                int resId = ResourceReferences.parseResourceId(service.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.Service) builder.instance).c = resId;
            } else {
                str = service.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                com.google.android.gms.instantapps.manifest.Service service3 = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
                str.getClass();
                service3.d = str;
            }
        }
        List convertIntentFilters = convertIntentFilters(service.intentFilters, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        service2 = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        ProtoList targetList = service2.h;
        if (!targetList.isModifiable()) {
            service2.h = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(convertIntentFilters, service2.h);
        convertIntentFilters = convertMetadata(service.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        service2 = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        targetList = service2.f;
        if (!targetList.isModifiable()) {
            service2.f = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(convertIntentFilters, service2.f);
        return (com.google.android.gms.instantapps.manifest.Service) builder.build();
    }

    /**
     * Null or empty input yields the shared empty list. Otherwise each service is converted in
     * order.
     */
    private static List convertServices(Service[] serviceArr, Resources resources) {
        if (serviceArr == null || serviceArr.length == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(serviceArr.length);
        for (Service service : serviceArr) {
            arrayList.add(convertService(service, resources));
        }
        return arrayList;
    }

    /**
     * Builds one entry per feature, in order. Each name must be non-null.
     */
    private static List convertUsesFeature(UsesFeature[] usesFeatureArr) {
        if (usesFeatureArr == null || usesFeatureArr.length == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(usesFeatureArr.length);
        for (int i = 0; i < usesFeatureArr.length; i++) {
            ProtoBuilder builder = UsesFeatureEntry.DEFAULT_INSTANCE.newBuilder();
            String str = usesFeatureArr[i].name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            UsesFeatureEntry entry = (UsesFeatureEntry) builder.instance;
            str.getClass();
            entry.name = str;
            // Written without its own guard; it relies on the check above for the same instance.
            entry.glEsVersion = usesFeatureArr[i].glEsVersion;
            // A requirement number forNumber does not know becomes UNRECOGNIZED and takes the
            // default branch.
            FeatureRequirement requirementType = FeatureRequirement.forNumber(usesFeatureArr[i].required);
            if (requirementType == null) {
                requirementType = FeatureRequirement.UNRECOGNIZED;
            }
            // REQUIRED maps to 3 (the int AppCode reads as required), PREFERRED to 4, and anything
            // else, including UNRECOGNIZED, to 2.
            switch (requirementType) {
                case REQUIRED:
                    int requirement = FeatureRequirement.toNumber(3);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((UsesFeatureEntry) builder.instance).requirement = requirement;
                    break;
                case PREFERRED:
                    int requirement2 = FeatureRequirement.toNumber(4);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((UsesFeatureEntry) builder.instance).requirement = requirement2;
                    break;
                default:
                    requirement = FeatureRequirement.toNumber(2);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((UsesFeatureEntry) builder.instance).requirement = requirement;
                    break;
            }
            arrayList.add((UsesFeatureEntry) builder.build());
        }
        return arrayList;
    }

    /**
     * Builds one entry per permission, in order. Each name must be non-null, and b is copied
     * unchanged as maxSdkVersion.
     */
    private static List convertUsesPermission(UsesPermission[] usesPermissionArr) {
        if (usesPermissionArr == null || usesPermissionArr.length == 0) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(usesPermissionArr.length);
        for (int i = 0; i < usesPermissionArr.length; i++) {
            ProtoBuilder builder = UsesPermissionEntry.DEFAULT_INSTANCE.newBuilder();
            String str = usesPermissionArr[i].name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            UsesPermissionEntry entry = (UsesPermissionEntry) builder.instance;
            str.getClass();
            entry.name = str;
            entry.maxSdkVersion = usesPermissionArr[i].maxSdkVersion;
            arrayList.add((UsesPermissionEntry) builder.build());
        }
        return arrayList;
    }

    /**
     * Copies the three int fields unchanged. The caller passes only a non-null value.
     */
    private static com.google.android.gms.instantapps.manifest.UsesSdk convertUsesSdk(UsesSdk usesSdk) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.UsesSdk.d.newBuilder();
        int i = usesSdk.minSdkVersion;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.UsesSdk usesSdk2 = (com.google.android.gms.instantapps.manifest.UsesSdk) builder.instance;
        usesSdk2.a = i;
        // Written under the single guard above, on the same instance.
        usesSdk2.b = usesSdk.targetSdkVersion;
        usesSdk2.c = usesSdk.maxSdkVersion;
        return (com.google.android.gms.instantapps.manifest.UsesSdk) builder.build();
    }

    /**
     * Null results are skipped, so the output keeps input order but may be shorter than the input.
     */
    private static List convertMetadata(List list, Resources resources) {
        if (list == null || list.isEmpty()) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Metadata convertMetadata = convertMetadata((com.google.wireless.android.wh.common.Metadata) it.next(), resources);
            if (convertMetadata != null) {
                arrayList.add(convertMetadata);
            }
        }
        return arrayList;
    }
}
