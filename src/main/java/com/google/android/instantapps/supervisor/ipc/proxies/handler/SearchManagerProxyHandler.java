/*
 * Answers a search lookup for the app behind the current Binder call. It finds the requested
 * activity in the package that owns the caller's UID, reads that activity's searchable XML with
 * the app's own resources, and parses it through a hidden static SearchableInfo method called by
 * reflection. Each missing step is logged and yields null. Private fields of the parsed result are
 * then patched so it names the requested activity and, where suggestions are declared, a provider
 * package.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Binder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import org.xmlpull.v1.XmlPullParser;

import unnamed.Inject;

public class SearchManagerProxyHandler {
    private static final Logger sLogger;
    /**
     * Meta-data key whose int value is the resource id of the activity's searchable XML.
     */
    static final String MD_LABEL_SEARCHABLE = "android.app.searchable";
    private final Context context;
    private final PackageDataManager packageDataManager;
    private final ReflectionUtils reflectionUtils;

    static  {
        sLogger = new Logger("SearchManagerProxyHandler");
    }

    public SearchableInfo getSearchableInfo(ProxyHandler proxyHandler, ComponentName activity) {
        // This only has meaning on a thread handling an incoming binder call, because the UID
        // decides whose package and resources are read.
        int callingUid = Binder.getCallingUid();
        PackageInfoWrapper packageInfoForUid = this.packageDataManager.getPackageInfoForUid(callingUid);
        ActivityInfo activityInfo = PackageDataManager.getActivityInfo(packageInfoForUid, activity);
        if (activityInfo == null) {
            sLogger.log("Unable to find info for activity %s", activity);
            return null;
        }
        if (activityInfo.metaData == null) {
            sLogger.log("No metadata defined for activity %s", activity);
            return null;
        }
        Resources resources = this.packageDataManager.getResourcesForUid(callingUid);
        if (resources == null) {
            sLogger.log("No resources found for UID %s and activity %s", Integer.valueOf(callingUid), activity);
            return null;
        }
        // Bundle.getInt returns 0 for a missing key, and 0 is not a valid resource id, so both
        // cases end here.
        int resourceId = activityInfo.metaData.getInt(MD_LABEL_SEARCHABLE);
        if (resourceId == 0) {
            sLogger.log("No searchable resource defined for activity %s", activity);
            return null;
        }
        XmlResourceParser result = resources.getXml(resourceId);
        if (result == null) {
            sLogger.log("Unable to parse XML file for searchable resId %s and activity %s", Integer.valueOf(resourceId), activity);
            return null;
        }
        // The XML is parsed with the supervisor's context and a component built from that context
        // with an empty class name; the next step replaces that component.
        SearchableInfo searchableInfo = (SearchableInfo) ReflectionUtils.invokeDeclaredMethod(SearchableInfo.class, null, "getActivityMetaData", new Class[]{Context.class, XmlPullParser.class, ComponentName.class}, this.context, result, new ComponentName(this.context, ""));
        if (searchableInfo == null) {
            sLogger.log("Unable to look up SearchableInfo for component %s", activity);
            return null;
        }
        ReflectionUtils.setFieldValue(SearchableInfo.class, "mSearchActivity", searchableInfo, activity);
        // If a suggest authority is declared but no provider package is set, the activity's
        // package is filled in; a package that is already set is kept.
        if ((searchableInfo.getSuggestAuthority() != null) && (String) ReflectionUtils.getFieldValue(SearchableInfo.class, "mSuggestProviderPackage", searchableInfo) == null) {
            ReflectionUtils.setFieldValue(SearchableInfo.class, "mSuggestProviderPackage", searchableInfo, activity.getPackageName());
        }
        return searchableInfo;
    }

    @Inject
    public SearchManagerProxyHandler(PackageDataManager packageDataManager, Context context, ReflectionUtils reflectionUtils) {
        this.packageDataManager = packageDataManager;
        this.context = context;
        this.reflectionUtils = reflectionUtils;
    }
}
