/*
 * Converts a manifest from the com.google.wireless.android.wh.common message types into the
 * com.google.android.gms.instantapps.manifest protos, resolving resource references against a
 * supplied Resources as it goes. convertManifest is the only non-private entry point. It hands
 * each section to a private converter, and the activity, service, provider and application
 * converters in turn call shared converters for intent filters, intent-filter data and metadata.
 * Every converter fills one message through a ProtoBuilder, guarding each write with the
 * isBuilt/copyOnWrite check and appending to repeated fields only after an unmodifiable list has
 * been swapped for a mutable copy. Null or empty input collections become empty lists, and
 * metadata entries that cannot be converted are dropped rather than failing the whole manifest.
 */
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
 * Stateless holder of static converters; the logger and the integer pattern are its only shared
 * state, both set once in the static initializer and only read afterwards.
 */
final class AtomUtils {
    /**
     * Used only when a metadata resource reference cannot be found.
     */
    private static final Logger logger;
    /**
     * Optional minus sign followed by digits, with no plus sign, hex prefix or decimal point. It
     * is consulted only after Integer.decode has rejected a value, so it catches digit strings
     * decode cannot hold or read, such as "2147483648" (past int range) or "09" (a leading zero
     * makes decode read octal, where 9 is invalid). Those are kept as text instead of being tried
     * as floats.
     */
    private static final Pattern MANIFEST_INTEGER;

    static {
        logger = new Logger("AtomUtils");
        MANIFEST_INTEGER = Pattern.compile("-?[0-9]+");
    }

    /**
     * No instances; all members are static.
     */
    private AtomUtils() {}

    /**
     * Converts each activity in input order. A null or zero-length array gives an immutable empty
     * list, which callers only read when appending to the builder.
     */
    private static List convertActivities(Activity[] activities, Resources resources) {
        if (activities == null || activities.length == 0) {
            return Collections.emptyList();
        }
        // Capacity is preset to the input length because each activity yields exactly one
        // converted entry.
        List result = new ArrayList(activities.length);
        for (Activity activity : activities) {
            result.add(convertActivity(activity, resources));
        }
        return result;
    }

    /**
     * Builds one instant-apps Activity from the source activity. name, atomName and
     * parentActivityName are required, since a null in any of them throws NullPointerException and
     * aborts the whole manifest conversion. theme and label are skipped when null or empty. Intent
     * filters and metadata are converted by the shared list converters and appended.
     */
    private static com.google.android.gms.instantapps.manifest.Activity convertActivity(Activity activity, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.Activity.l.newBuilder();
        String value = activity.name;
        // If the builder's message was already handed out by build(), copyOnWrite copies it first,
        // so the returned message is not changed by later writes. Every write in this file sits
        // behind this guard, and any new write must keep it.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // getClass is called only for its NullPointerException on null, so a null value never
        // reaches the message field.
        value.getClass();
        ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).a = value;
        value = activity.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        value.getClass();
        ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).e = value;
        IntValue attributes = activity.screenOrientation;
        // An absent screen orientation is replaced by the IntValue default instance, so the
        // converted activity always has that field set.
        if (attributes == null) {
            attributes = IntValue.DEFAULT_INSTANCE;
        }
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        attributes.getClass();
        ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).j = attributes;
        // The theme is passed straight to parseResourceId, without the isResourceReference check
        // the label below receives.
        if (!TextUtils.isEmpty(activity.theme)) {
            int resId = ResourceReferences.parseResourceId(activity.theme);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).c = resId;
        }
        if (!TextUtils.isEmpty(activity.label)) {
            // A label is either a resource reference, stored as an int id, or literal text, stored
            // as a string, so at most one of the two label fields is set.
            if (ResourceReferences.isResourceReference(activity.label)) {
                int resId = ResourceReferences.parseResourceId(activity.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).f = resId;
            } else {
                value = activity.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                value.getClass();
                ((com.google.android.gms.instantapps.manifest.Activity) builder.instance).g = value;
            }
        }
        // Converted filters are appended, not assigned; the target list first has its unmodifiable
        // form replaced by a mutable copy so the append never touches the original.
        List converted = convertIntentFilters(activity.intentFilters, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity filterTarget = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        ProtoList filterList = filterTarget.k;
        if (!filterList.isModifiable()) {
            filterTarget.k = ProtoMessage.mutableCopy(filterList);
        }
        ProtoCollections.addAll(converted, filterTarget.k);
        // Metadata entries that convert to null are already left out of this list, so it can be
        // shorter than the source list.
        converted = convertMetadata(activity.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity metadataTarget = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        ProtoList metadataList = metadataTarget.d;
        if (!metadataList.isModifiable()) {
            metadataTarget.d = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(converted, metadataTarget.d);
        int configChanges = activity.configChanges;
        // A single guard covers both writes below: they go to the same instance, and no build()
        // happens in between.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Activity configTarget = (com.google.android.gms.instantapps.manifest.Activity) builder.instance;
        configTarget.h = configChanges;
        value = activity.parentActivityName;
        // parentActivityName is required like name; a null throws before the field is written.
        value.getClass();
        configTarget.i = value;
        // build() returns the message and sets isBuilt, so any later write on this builder would
        // copy first.
        return (com.google.android.gms.instantapps.manifest.Activity) builder.build();
    }

    /**
     * Builds the Application message. Unlike the activity name, a null or empty application name
     * is skipped rather than rejected. icon, logo and theme are parsed as resource ids, and the
     * label is split into an id or literal text as in convertActivity.
     */
    private static Application convertApplication(com.google.wireless.android.wh.common.Application application, Resources resources) {
        ProtoBuilder builder = Application.h.newBuilder();
        if (!TextUtils.isEmpty(application.name)) {
            String name = application.name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            name.getClass();
            ((Application) builder.instance).g = name;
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
            if (ResourceReferences.isResourceReference(application.label)) {
                int resId = ResourceReferences.parseResourceId(application.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((Application) builder.instance).b = resId;
            } else {
                String label = application.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                label.getClass();
                ((Application) builder.instance).c = label;
            }
        }
        if (!TextUtils.isEmpty(application.logo)) {
            int resId = ResourceReferences.parseResourceId(application.logo);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Application) builder.instance).d = resId;
        }
        if (!TextUtils.isEmpty(application.theme)) {
            int resId = ResourceReferences.parseResourceId(application.theme);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Application) builder.instance).e = resId;
        }
        // Metadata goes through the same list converter as activities and services, so
        // unconvertible entries are dropped here as well.
        List converted = convertMetadata(application.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Application metadataTarget = (Application) builder.instance;
        ProtoList metadataList = metadataTarget.f;
        if (!metadataList.isModifiable()) {
            metadataTarget.f = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(converted, metadataTarget.f);
        return (Application) builder.build();
    }

    /**
     * Builds one IntentFilter. Actions and categories are copied as given, with no resource
     * resolution, while each data entry goes through convertIntentFilterData.
     */
    private static IntentFilter convertIntentFilter(com.google.wireless.android.wh.common.IntentFilter intentFilter,
            Resources resources) {
        ProtoBuilder builder = IntentFilter.e.newBuilder();
        // ProtoCollections.addAll takes the source first and the destination second, in this call
        // and in every other call in the file.
        ProtoList sourceList = intentFilter.actions;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        IntentFilter target = (IntentFilter) builder.instance;
        ProtoList targetList = target.a;
        if (!targetList.isModifiable()) {
            target.a = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(sourceList, target.a);
        sourceList = intentFilter.categories;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (IntentFilter) builder.instance;
        targetList = target.b;
        if (!targetList.isModifiable()) {
            target.b = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(sourceList, target.b);
        // Priority is copied unchanged, including zero and negative values.
        int priority = intentFilter.priority;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((IntentFilter) builder.instance).d = priority;
        // A null or empty data list appends nothing, leaving the filter with no data entries.
        List converted = convertIntentFilterDatas(intentFilter.data, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        IntentFilter dataTarget = (IntentFilter) builder.instance;
        ProtoList dataList = dataTarget.c;
        if (!dataList.isModifiable()) {
            dataTarget.c = ProtoMessage.mutableCopy(dataList);
        }
        ProtoCollections.addAll(converted, dataTarget.c);
        return (IntentFilter) builder.build();
    }

    /**
     * Builds one IntentFilterData. Scheme, host, path and mimeType are each resolved through
     * ResourceReferences.resolveString and stored only when the result is non-empty, so an empty
     * resolution leaves the field unset instead of setting it to an empty string.
     */
    private static IntentFilterData convertIntentFilterData(com.google.wireless.android.wh.common.IntentFilterData intentFilterData, Resources resources) {
        ProtoBuilder builder = IntentFilterData.g.newBuilder();
        String resolved = ResourceReferences.resolveString(intentFilterData.scheme, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            resolved.getClass();
            ((IntentFilterData) builder.instance).f = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.host, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            resolved.getClass();
            ((IntentFilterData) builder.instance).d = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.path, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            resolved.getClass();
            ((IntentFilterData) builder.instance).e = resolved;
        }
        resolved = ResourceReferences.resolveString(intentFilterData.mimeType, resources);
        if (!TextUtils.isEmpty(resolved)) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            resolved.getClass();
            ((IntentFilterData) builder.instance).c = resolved;
        }
        // The path oneof is stored under field number 4, 5 or 6 depending on its case
        int pathCase = PathCaseHelper.getPathCase(intentFilterData.kind);
        // throw null raises a NullPointerException, so a path case of zero ends the whole manifest
        // conversion at this point.
        if (pathCase == 0) {
            throw null;
        }
        String path;
        // The switch index is pathCase minus one. Indexes 0, 1 and 2 store the path under case
        // numbers 4, 5 and 6, and any other index leaves the path oneof unset.
        switch (pathCase - 1) {
            case 0:
                path = "";
                // The stored value is read only when kind equals this case's number. Otherwise the
                // empty string is resolved in its place, and nothing is stored unless that
                // resolves to non-empty text.
                if (intentFilterData.kind == 4) {
                    path = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(path, resources);
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData target = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    // The case number and the string are written together, so the oneof case
                    // always names the field that holds the value.
                    target.a = 4;
                    target.b = resolved;
                    break;
                }
                break;
            case 1:
                path = "";
                // Same steps as the first case, with kind and case number 5.
                if (intentFilterData.kind == 5) {
                    path = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(path, resources);
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData target = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    target.a = 5;
                    target.b = resolved;
                    break;
                }
                break;
            case 2:
                path = "";
                // Same steps again, with kind and case number 6.
                if (intentFilterData.kind == 6) {
                    path = (String) intentFilterData.value;
                }
                resolved = ResourceReferences.resolveString(path, resources);
                if (!TextUtils.isEmpty(resolved)) {
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    IntentFilterData target = (IntentFilterData) builder.instance;
                    resolved.getClass();
                    target.a = 6;
                    target.b = resolved;
                    break;
                }
                break;
            default:
                break;
        }
        return (IntentFilterData) builder.build();
    }

    /**
     * Converts data entries by index in input order; a null or empty list gives an immutable empty
     * list.
     */
    private static List convertIntentFilterDatas(List dataEntries, Resources resources) {
        if (dataEntries == null || dataEntries.isEmpty()) {
            return Collections.emptyList();
        }
        List result = new ArrayList(dataEntries.size());
        for (int i = 0; i < dataEntries.size(); i++) {
            result.add(convertIntentFilterData((com.google.wireless.android.wh.common.IntentFilterData) dataEntries.get(i), resources));
        }
        return result;
    }

    /**
     * Shared by convertActivity and convertService; a null or empty filter list gives an immutable
     * empty list and appends nothing.
     */
    private static List convertIntentFilters(List filters, Resources resources) {
        if (filters == null || filters.isEmpty()) {
            return Collections.emptyList();
        }
        List result = new ArrayList(filters.size());
        for (int i = 0; i < filters.size(); i++) {
            result.add(convertIntentFilter((com.google.wireless.android.wh.common.IntentFilter) filters.get(i), resources));
        }
        return result;
    }

    /**
     * Builds the whole manifest in a fixed order: permissions, features, version code and name,
     * application, activities, services, providers, and finally the optional SDK block. Each
     * repeated section is appended after its list is made mutable. Each source list is turned into
     * an array with toArray(new X[0]), which allocates an array sized to the list.
     */
    static ApplicationManifest convertManifest(com.google.wireless.android.wh.common.ApplicationManifest applicationManifest, Resources resources) {
        ProtoList targetList;
        ProtoBuilder builder = ApplicationManifest.j.newBuilder();
        // Permissions and features need no Resources; only the component converters resolve
        // references.
        List converted = convertUsesPermission(applicationManifest.usesPermissions.toArray(new UsesPermission[0]));
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ApplicationManifest target = (ApplicationManifest) builder.instance;
        ProtoList permissionList = target.a;
        if (!permissionList.isModifiable()) {
            target.a = ProtoMessage.mutableCopy(permissionList);
        }
        ProtoCollections.addAll(converted, target.a);
        converted = convertUsesFeature(applicationManifest.usesFeatures.toArray(new UsesFeature[0]));
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (ApplicationManifest) builder.instance;
        targetList = target.b;
        if (!targetList.isModifiable()) {
            target.b = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(converted, target.b);
        // Version code is copied unchanged.
        int versionCode = applicationManifest.versionCode;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((ApplicationManifest) builder.instance).h = versionCode;
        String versionName = applicationManifest.versionName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // versionName is required; a null throws NullPointerException here.
        versionName.getClass();
        ((ApplicationManifest) builder.instance).i = versionName;
        com.google.wireless.android.wh.common.Application application = applicationManifest.application;
        // A missing application is replaced by the default instance, whose empty fields
        // convertApplication skips, so the converted manifest always has an application set.
        if (application == null) {
            application = com.google.wireless.android.wh.common.Application.DEFAULT_INSTANCE;
        }
        Application convertedApplication = convertApplication(application, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        convertedApplication.getClass();
        ((ApplicationManifest) builder.instance).d = convertedApplication;
        // Activities are converted in source order and appended after the list is made mutable.
        converted = convertActivities(applicationManifest.activities.toArray(new Activity[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (ApplicationManifest) builder.instance;
        targetList = target.e;
        if (!targetList.isModifiable()) {
            target.e = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(converted, target.e);
        // Services follow the same pattern as activities.
        converted = convertServices(applicationManifest.services.toArray(new Service[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (ApplicationManifest) builder.instance;
        targetList = target.f;
        if (!targetList.isModifiable()) {
            target.f = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(converted, target.f);
        // Providers follow the same pattern as activities and services.
        converted = convertProviders(applicationManifest.providers.toArray(new ContentProvider[0]), resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (ApplicationManifest) builder.instance;
        ProtoList providerList = target.g;
        if (!providerList.isModifiable()) {
            target.g = ProtoMessage.mutableCopy(providerList);
        }
        ProtoCollections.addAll(converted, target.g);
        UsesSdk usesSdk = applicationManifest.usesSdk;
        // Unlike the application, a missing uses-sdk block gets no default, and the SDK field
        // stays unset.
        if (usesSdk != null) {
            com.google.android.gms.instantapps.manifest.UsesSdk convertedUsesSdk = convertUsesSdk(usesSdk);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            convertedUsesSdk.getClass();
            ((ApplicationManifest) builder.instance).c = convertedUsesSdk;
        }
        // The finished manifest is returned; the converted sections are now referenced by it.
        return (ApplicationManifest) builder.build();
    }

    /**
     * Converts one metadata entry, or returns null to have the list overload drop it. The name is
     * required. A non-empty value takes precedence over resource: the value is typed either by
     * looking up a resource reference or by parsing the literal text, and resource is read only
     * when value is empty.
     */
    private static Metadata convertMetadata(com.google.wireless.android.wh.common.Metadata metadata, Resources resources) {
        ProtoBuilder builder = Metadata.g.newBuilder();
        String name = metadata.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        name.getClass();
        ((Metadata) builder.instance).a = name;
        if (!TextUtils.isEmpty(metadata.value)) {
            int number;
            String text;
            // With resolveRefs set to true, getValue follows reference chains down to the final
            // value before its type is checked.
            if (ResourceReferences.isResourceReference(metadata.value)) {
                try {
                    TypedValue typedValue = new TypedValue();
                    resources.getValue(ResourceReferences.parseResourceId(metadata.value), typedValue, true);
                    // Types 16 to 31 are integer types; 18 is the boolean type
                    if (typedValue.type < 16 || typedValue.type > 31 || typedValue.type == 18) {
                        // Only string (3), float (4) and boolean (18) are handled in this switch;
                        // any other non-integer type, such as a dimension, returns null and the
                        // entry is dropped.
                        switch (typedValue.type) {
                            case 3:
                                number = MetadataType.toNumber(3);
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).b = number;
                                // The resolved string data is turned into text and tagged with
                                // type 3, the same tag the literal-text branches use.
                                text = typedValue.coerceToString().toString();
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                text.getClass();
                                ((Metadata) builder.instance).c = text;
                                return (Metadata) builder.build();
                            case 4:
                                // Floats are tagged with type 6, matching the literal-float branch
                                // below.
                                number = MetadataType.toNumber(6);
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).b = number;
                                float floatValue = typedValue.getFloat();
                                if (builder.isBuilt) {
                                    builder.copyOnWrite();
                                    builder.isBuilt = false;
                                }
                                ((Metadata) builder.instance).f = floatValue;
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
                    // Reached only for types 16 to 31 other than 18, for example a decimal, hex or
                    // color int. The raw data word is stored as an int with tag 4, matching the
                    // literal-integer branch.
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
                    // A NotFoundException from getValue drops only this entry; the rest of the
                    // manifest still converts.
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
                    // Integer.decode accepts an optional sign and the 0x, 0X, # or leading-0 octal
                    // prefixes, so "0x10" and "#10" give 16, "010" gives 8 and "+5" gives 5.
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
                } catch (NumberFormatException notInteger) {
                    // Digit strings that decode rejected, such as "09" or "2147483648", are kept
                    // as text with tag 3 rather than being parsed as floats.
                    if (MANIFEST_INTEGER.matcher(metadata.value).matches()) {
                        text = metadata.value;
                        if (builder.isBuilt) {
                            builder.copyOnWrite();
                            builder.isBuilt = false;
                        }
                        text.getClass();
                        ((Metadata) builder.instance).c = text;
                        number = MetadataType.toNumber(3);
                        if (builder.isBuilt) {
                            builder.copyOnWrite();
                            builder.isBuilt = false;
                        }
                        ((Metadata) builder.instance).b = number;
                    } else {
                        try {
                            // Handles decimal and exponent forms: "1.5" gives 1.5f and "1e3" gives
                            // 1000.0f. parseFloat also accepts "NaN" and "Infinity", which become
                            // floats too.
                            float floatValue = Float.parseFloat(metadata.value);
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            ((Metadata) builder.instance).f = floatValue;
                            number = MetadataType.toNumber(6);
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            ((Metadata) builder.instance).b = number;
                        } catch (NumberFormatException notFloat) {
                            // Text that is neither boolean, integer nor float is stored as a
                            // string with tag 3.
                            text = metadata.value;
                            if (builder.isBuilt) {
                                builder.copyOnWrite();
                                builder.isBuilt = false;
                            }
                            text.getClass();
                            ((Metadata) builder.instance).c = text;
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
            // One build serves all the literal branches and the resource-integer branch.
            return (Metadata) builder.build();
        } else if (TextUtils.isEmpty(metadata.resource)) {
            // Both value and resource are empty, so there is nothing to convert and the entry is
            // dropped.
            return null;
        } else {
            // The id is written before the zero check. A zero id returns null and the builder is
            // discarded, so that write never reaches any result.
            int resId = ResourceReferences.parseResourceId(metadata.resource);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ((Metadata) builder.instance).d = resId;
            if (resId == 0) {
                return null;
            }
            // A valid resource id is tagged with type 4, the same tag used for integer values.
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
     * Builds one ContentProvider. name, atomName and authority are required, since a null throws
     * NullPointerException. exported and initOrder are copied unconditionally, icon and label are
     * optional as in the other components, and metadata is appended.
     */
    private static com.google.android.gms.instantapps.manifest.ContentProvider convertProvider(ContentProvider contentProvider, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.ContentProvider.j.newBuilder();
        String value = contentProvider.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.ContentProvider target = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        value.getClass();
        target.e = value;
        value = contentProvider.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        value.getClass();
        target.h = value;
        // A guard is still needed here because the write goes through builder.instance again
        // rather than the local target.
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
            if (ResourceReferences.isResourceReference(contentProvider.label)) {
                int resId = ResourceReferences.parseResourceId(contentProvider.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).c = resId;
            } else {
                value = contentProvider.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                value.getClass();
                ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).d = value;
            }
        }
        // authority has no emptiness check, so an empty string is stored while a null throws.
        value = contentProvider.authority;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        value.getClass();
        target.f = value;
        List converted = convertMetadata(contentProvider.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance;
        ProtoList metadataList = target.g;
        if (!metadataList.isModifiable()) {
            target.g = ProtoMessage.mutableCopy(metadataList);
        }
        ProtoCollections.addAll(converted, target.g);
        // initOrder is copied unchanged, including zero.
        int initOrder = contentProvider.initOrder;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ((com.google.android.gms.instantapps.manifest.ContentProvider) builder.instance).i = initOrder;
        return (com.google.android.gms.instantapps.manifest.ContentProvider) builder.build();
    }

    /**
     * Converts providers in input order; a null or zero-length array gives an immutable empty
     * list.
     */
    private static List convertProviders(ContentProvider[] providers, Resources resources) {
        if (providers == null || providers.length == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList(providers.length);
        for (ContentProvider provider : providers) {
            result.add(convertProvider(provider, resources));
        }
        return result;
    }

    /**
     * Builds one Service with the same required name and atomName, exported flag, optional icon
     * and label, and appended intent filters and metadata as the other components, but with no
     * authority or initOrder.
     */
    private static com.google.android.gms.instantapps.manifest.Service convertService(Service service, Resources resources) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.Service.i.newBuilder();
        String value = service.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.Service target = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        value.getClass();
        target.e = value;
        value = service.atomName;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        value.getClass();
        target.g = value;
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
            if (ResourceReferences.isResourceReference(service.label)) {
                int resId = ResourceReferences.parseResourceId(service.label);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                ((com.google.android.gms.instantapps.manifest.Service) builder.instance).c = resId;
            } else {
                value = service.label;
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                value.getClass();
                ((com.google.android.gms.instantapps.manifest.Service) builder.instance).d = value;
            }
        }
        List converted = convertIntentFilters(service.intentFilters, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        // Intent filters are appended to one repeated field and metadata to another; each list is
        // made mutable separately.
        target = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        ProtoList targetList = target.h;
        if (!targetList.isModifiable()) {
            target.h = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(converted, target.h);
        converted = convertMetadata(service.metadata, resources);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        target = (com.google.android.gms.instantapps.manifest.Service) builder.instance;
        targetList = target.f;
        if (!targetList.isModifiable()) {
            target.f = ProtoMessage.mutableCopy(targetList);
        }
        ProtoCollections.addAll(converted, target.f);
        return (com.google.android.gms.instantapps.manifest.Service) builder.build();
    }

    /**
     * Converts services in input order; a null or zero-length array gives an immutable empty list.
     */
    private static List convertServices(Service[] services, Resources resources) {
        if (services == null || services.length == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList(services.length);
        for (Service service : services) {
            result.add(convertService(service, resources));
        }
        return result;
    }

    /**
     * Converts feature declarations in order, one entry per input. A null or zero-length array
     * gives an immutable empty list.
     */
    private static List convertUsesFeature(UsesFeature[] features) {
        if (features == null || features.length == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList(features.length);
        for (int i = 0; i < features.length; i++) {
            // A fresh builder per entry keeps entries from sharing a mutable instance.
            ProtoBuilder builder = UsesFeatureEntry.DEFAULT_INSTANCE.newBuilder();
            String name = features[i].name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            UsesFeatureEntry entry = (UsesFeatureEntry) builder.instance;
            name.getClass();
            entry.name = name;
            // glEsVersion is written on the same instance without another guard, which holds
            // because nothing has been built since the last guard.
            entry.glEsVersion = features[i].glEsVersion;
            FeatureRequirement requirementType = FeatureRequirement.forNumber(features[i].required);
            // forNumber returns null for an unknown number. Substituting UNRECOGNIZED keeps the
            // enum switch from throwing NullPointerException on null and sends it to the default
            // branch.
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
                    requirement = FeatureRequirement.toNumber(4);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ((UsesFeatureEntry) builder.instance).requirement = requirement;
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
            result.add((UsesFeatureEntry) builder.build());
        }
        return result;
    }

    /**
     * Converts permission declarations in order, copying name and maxSdkVersion. A null name
     * throws; a null or zero-length array gives an immutable empty list.
     */
    private static List convertUsesPermission(UsesPermission[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return Collections.emptyList();
        }
        List result = new ArrayList(permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            ProtoBuilder builder = UsesPermissionEntry.DEFAULT_INSTANCE.newBuilder();
            String name = permissions[i].name;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            UsesPermissionEntry entry = (UsesPermissionEntry) builder.instance;
            name.getClass();
            entry.name = name;
            // maxSdkVersion is copied unchanged, including zero.
            entry.maxSdkVersion = permissions[i].maxSdkVersion;
            result.add((UsesPermissionEntry) builder.build());
        }
        return result;
    }

    /**
     * Copies min, target and max SDK versions unchanged; one guard covers all three writes because
     * they go to the same instance.
     */
    private static com.google.android.gms.instantapps.manifest.UsesSdk convertUsesSdk(UsesSdk usesSdk) {
        ProtoBuilder builder = com.google.android.gms.instantapps.manifest.UsesSdk.d.newBuilder();
        int minSdkVersion = usesSdk.minSdkVersion;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        com.google.android.gms.instantapps.manifest.UsesSdk target = (com.google.android.gms.instantapps.manifest.UsesSdk) builder.instance;
        target.a = minSdkVersion;
        target.b = usesSdk.targetSdkVersion;
        target.c = usesSdk.maxSdkVersion;
        return (com.google.android.gms.instantapps.manifest.UsesSdk) builder.build();
    }

    /**
     * Converts metadata entries in iteration order and keeps only non-null results. For example,
     * three entries where the second has an empty value and an empty resource yield a list of two.
     * A null or empty input gives an immutable empty list.
     */
    private static List convertMetadata(List entries, Resources resources) {
        if (entries == null || entries.isEmpty()) {
            return Collections.emptyList();
        }
        List result = new ArrayList(entries.size());
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Metadata converted = convertMetadata((com.google.wireless.android.wh.common.Metadata) it.next(), resources);
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }
}
