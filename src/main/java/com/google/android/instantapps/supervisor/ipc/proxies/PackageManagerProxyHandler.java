/*
 * Answers package-manager queries for a sandboxed caller. The caller is found by mapping
 * Binder.getCallingUid() to a PackageInfo through PackageDataManager. Most queries first check
 * whether the target is the caller's own package and, if so, answer from that PackageInfo without
 * touching the host PackageManager. Otherwise ComponentAccessChecker decides whether the package,
 * component or intent is reachable, and only then is the query forwarded to the host
 * PackageManager. Refused or unknown targets give null, an empty list or -1. queryIntentActivities
 * and queryIntentServices reuse resolveIntent and resolveService, so they return at most one
 * entry.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.UserHandle;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.util.ComponentAccessChecker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ApprovedPermissions;
import unnamed.Inject;
import unnamed.MethodInvocationException;
import unnamed.ShowRationaleCallback;

public class PackageManagerProxyHandler
{
    public static final Logger logger = new Logger("PackageManagerProxy");
    /**
     * Host PackageManager taken from the injected Context; every forwarded query goes through it.
     */
    public final PackageManager packageManager;
    public final PackageDataManager packageDataManager;
    public final ReflectionUtils reflectionUtils;
    public final ComponentAccessChecker componentAccessChecker;
    public final PermissionChecker permissionChecker;
    public final Context context;

    @Inject
    public PackageManagerProxyHandler(final PackageDataManager packageDataManager, final ReflectionUtils reflectionUtils, final ComponentAccessChecker componentAccessChecker, final PermissionChecker permissionChecker, final Context context) {
        super();
        this.packageDataManager = packageDataManager;
        this.reflectionUtils = reflectionUtils;
        this.componentAccessChecker = componentAccessChecker;
        this.permissionChecker = permissionChecker;
        this.context = context;
        this.packageManager = this.context.getPackageManager();
    }

    /**
     * Fast path: with no resolved type and an explicit component in the caller's own package, the
     * activity is looked up by class name in the caller's activities and returned in a new
     * ResolveInfo that holds only activityInfo. If nothing matches or the array is null, the call
     * falls through to the access check below.
     */
    @UsedByReflection
    public ResolveInfo resolveIntent(final ProxyInvocationHandler proxyInvocationHandler, final Intent intent, final String resolvedType, final int flags, final int userId) {
        // May be null; intentHasComponentWithPackage then returns false, because doesPackageMatch
        // rejects a null PackageInfo.
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        if (resolvedType == null && intentHasComponentWithPackage(intent, callerPackageInfo)) {
            if (callerPackageInfo.activities != null) {
                final String className = intent.getComponent().getClassName();
                for (final ActivityInfo activityInfo : callerPackageInfo.activities) {
                    if (className.equals(activityInfo.name)) {
                        final ResolveInfo resolveInfo = new ResolveInfo();
                        resolveInfo.activityInfo = activityInfo;
                        return resolveInfo;
                    }
                }
            }
        }
        ResolveInfo activity;
        // An intent the checker refuses gives null, the same answer as an intent that matches
        // nothing.
        if (this.componentAccessChecker.isActivityIntentAccessible(intent, callerPackageInfo)) {
            activity = this.packageManager.resolveActivity(intent, flags);
        }
        else {
            activity = null;
        }
        return activity;
    }

    /**
     * Same two-step lookup as resolveIntent, but over the caller's services, with the service
     * access check.
     */
    @UsedByReflection
    public ResolveInfo resolveService(final ProxyInvocationHandler proxyInvocationHandler, final Intent intent, final String resolvedType, final int flags, final int userId) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        if (resolvedType == null && intentHasComponentWithPackage(intent, callerPackageInfo)) {
            if (callerPackageInfo.services != null) {
                final String className = intent.getComponent().getClassName();
                for (final ServiceInfo serviceInfo : callerPackageInfo.services) {
                    if (className.equals(serviceInfo.name)) {
                        final ResolveInfo resolveInfo = new ResolveInfo();
                        resolveInfo.serviceInfo = serviceInfo;
                        return resolveInfo;
                    }
                }
            }
        }
        ResolveInfo service;
        if (this.componentAccessChecker.isServiceIntentAccessible(intent, callerPackageInfo)) {
            service = this.packageManager.resolveService(intent, flags);
        }
        else {
            service = null;
        }
        return service;
    }

    @UsedByReflection
    public int getPackageUid(final ProxyInvocationHandler proxyInvocationHandler, final String packageName, final int userId) throws MethodInvocationException {
        // Delegates with flags 0.
        return this.getPackageUid(proxyInvocationHandler, packageName, 0, userId);
    }

    @UsedByReflection
    public int getPackageUid(final ProxyInvocationHandler proxyInvocationHandler, final String packageName, final int flags, final int userId) throws MethodInvocationException {
        // Runs before any lookup, so a userId other than the caller's own user throws
        // IllegalArgumentException.
        checkUser(this.reflectionUtils, Binder.getCallingUserHandle(), userId);
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        final int notFound = -1;
        int uid;
        // The caller's own package reports the real calling uid.
        if (doesPackageMatch(packageName, callerPackageInfo)) {
            uid = Binder.getCallingUid();
        }
        else {
            uid = notFound;
            if (this.componentAccessChecker.isPackageAccessible(packageName, callerPackageInfo)) {
                try {
                    // The two-argument getPackageUid exists only from API 24. Earlier releases
                    // read the uid from ApplicationInfo with flags 0, so the given flags have no
                    // effect there.
                    if (Build.VERSION.SDK_INT >= 24) {
                        uid = this.packageManager.getPackageUid(packageName, flags);
                    }
                    else {
                        final ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageName, 0);
                        uid = notFound;
                        if (applicationInfo != null) {
                            uid = applicationInfo.uid;
                        }
                    }
                }
                catch (PackageManager.NameNotFoundException ex) {
                    // Unknown packages report -1, as inaccessible ones do.
                    uid = notFound;
                }
            }
        }
        return uid;
    }

    /**
     * Builds a UserHandle for userId through its int constructor by reflection and compares it
     * with the caller's handle. For example, a caller in user 0 passing userId 10 gets two unequal
     * handles and an IllegalArgumentException. Negative ids are rejected before any construction.
     */
    private void checkUser(final ReflectionUtils reflectionUtils, final UserHandle userHandle, final int userId) throws MethodInvocationException {
        if (userId < 0) {
            throw new IllegalArgumentException("Invalid userId : " + userId);
        }
        final UserHandle expectedUserHandle = (UserHandle) ReflectionUtils.newInstance(UserHandle.class, new Class[] { Integer.TYPE }, userId);
        if (!userHandle.equals((Object)expectedUserHandle)) {
            final String expected = String.valueOf(expectedUserHandle);
            final String actual = String.valueOf(userHandle);
            throw new IllegalArgumentException("Invalid userId; expected " + expected + ", was " + actual);
        }
    }

    @UsedByReflection
    public int checkPermission(final ProxyInvocationHandler proxyInvocationHandler, final String permissionName, final String packageName) {
        // Checks the permission for the calling uid.
        return this.checkPermission(proxyInvocationHandler, permissionName, packageName, Binder.getCallingUid());
    }

    /**
     * The uid argument is not read. The caller's own package is answered by PermissionChecker, an
     * accessible package by the host, and anything else gets -1, which is
     * PackageManager.PERMISSION_DENIED.
     */
    @UsedByReflection
    public int checkPermission(final ProxyInvocationHandler proxyInvocationHandler, final String permissionName, final String packageName, final int uid) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        int result;
        if (doesPackageMatch(packageName, callerPackageInfo)) {
            result = this.permissionChecker.checkPermission(callerPackageInfo, permissionName);
        }
        else if (this.componentAccessChecker.isPackageAccessible(packageName, callerPackageInfo)) {
            result = this.packageManager.checkPermission(permissionName, packageName);
        }
        else {
            result = -1;
        }
        return result;
    }

    @UsedByReflection
    public PackageInfo getPackageInfo(final ProxyInvocationHandler proxyInvocationHandler, final String packageName, final int flags, final int userId) {
        PackageInfo packageInfo;
        // Starts as the caller's own PackageInfo, so the own-package branch returns
        // callerPackageInfo itself unchanged.
        final PackageInfo callerPackageInfo = packageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        if (!doesPackageMatch(packageName, callerPackageInfo)) {
            if (!this.componentAccessChecker.isPackageAccessible(packageName, callerPackageInfo)) {
                packageInfo = null;
            }
            else {
                try {
                    packageInfo = this.packageManager.getPackageInfo(packageName, flags);
                }
                catch (PackageManager.NameNotFoundException ex) {
                    packageInfo = null;
                }
            }
        }
        else {
            final Logger logger = PackageManagerProxyHandler.logger;
        }
        return packageInfo;
    }

    /**
     * Builds instrumentation that describes the caller as instrumenting itself, filled from its
     * ApplicationInfo; componentName and flags are ignored. A caller with no PackageInfo or
     * ApplicationInfo causes a NullPointerException here.
     */
    @UsedByReflection
    public InstrumentationInfo getInstrumentationInfo(final ProxyInvocationHandler proxyInvocationHandler, final ComponentName componentName, final int flags) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        final InstrumentationInfo instrumentationInfo = new InstrumentationInfo();
        instrumentationInfo.packageName = callerPackageInfo.packageName;
        instrumentationInfo.targetPackage = callerPackageInfo.packageName;
        instrumentationInfo.sourceDir = callerPackageInfo.applicationInfo.sourceDir;
        instrumentationInfo.publicSourceDir = callerPackageInfo.applicationInfo.publicSourceDir;
        instrumentationInfo.dataDir = callerPackageInfo.applicationInfo.dataDir;
        // The split source directory fields exist on InstrumentationInfo only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            instrumentationInfo.splitPublicSourceDirs = callerPackageInfo.applicationInfo.splitPublicSourceDirs;
            instrumentationInfo.splitSourceDirs = callerPackageInfo.applicationInfo.splitSourceDirs;
        }
        instrumentationInfo.name = callerPackageInfo.packageName;
        instrumentationInfo.functionalTest = false;
        instrumentationInfo.handleProfiling = false;
        return instrumentationInfo;
    }

    @UsedByReflection
    public ApplicationInfo getApplicationInfo(final ProxyInvocationHandler proxyInvocationHandler, final String packageName, final int flags, final int userId) {
        ApplicationInfo applicationInfo = null;
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        // Own package: returns the caller's ApplicationInfo whatever the flags.
        if (doesPackageMatch(packageName, callerPackageInfo)) {
            applicationInfo = callerPackageInfo.applicationInfo;
        }
        else if (this.componentAccessChecker.isPackageAccessible(packageName, callerPackageInfo)) {
            try {
                applicationInfo = this.packageManager.getApplicationInfo(packageName, flags);
            }
            catch (PackageManager.NameNotFoundException ex) {
                // unknown package: answer null
            }
        }
        return applicationInfo;
    }

    @UsedByReflection
    public ActivityInfo getActivityInfo(final ProxyInvocationHandler proxyInvocationHandler, final ComponentName componentName, final int flags, final int userId) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        ActivityInfo activityInfo;
        // When the caller's activities array is null, an own-package lookup goes to the
        // access-checked branch below instead.
        if (doesPackageMatch(componentName.getPackageName(), callerPackageInfo) && callerPackageInfo.activities != null) {
            ActivityInfo noMatch = null;
            final ActivityInfo[] activities = callerPackageInfo.activities;
            final int length = activities.length;
            int i = 0;
            while (true) {
                // Reset to null on each pass, so running past the last element leaves null and a
                // class-name match leaves the candidate.
                activityInfo = noMatch;
                if (i >= length) {
                    break;
                }
                final ActivityInfo candidate = activities[i];
                if (componentName.getClassName().equals(candidate.name)) {
                    activityInfo = candidate;
                    break;
                }
                ++i;
            }
        }
        else if (this.componentAccessChecker.isActivityComponentAccessible(componentName, callerPackageInfo)) {
            try {
                activityInfo = this.packageManager.getActivityInfo(componentName, flags);
            }
            catch (PackageManager.NameNotFoundException ex) {
                activityInfo = null;
            }
        }
        else {
            activityInfo = null;
        }
        return activityInfo;
    }

    /**
     * Mirrors getActivityInfo over the caller's services and the service access check.
     */
    @UsedByReflection
    public ServiceInfo getServiceInfo(final ProxyInvocationHandler proxyInvocationHandler, final ComponentName componentName, final int flags, final int userId) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        ServiceInfo serviceInfo;
        if (doesPackageMatch(componentName.getPackageName(), callerPackageInfo) && callerPackageInfo.services != null) {
            ServiceInfo noMatch = null;
            final ServiceInfo[] services = callerPackageInfo.services;
            final int length = services.length;
            int i = 0;
            while (true) {
                serviceInfo = noMatch;
                if (i >= length) {
                    break;
                }
                final ServiceInfo candidate = services[i];
                if (componentName.getClassName().equals(candidate.name)) {
                    serviceInfo = candidate;
                    break;
                }
                ++i;
            }
        }
        else if (this.componentAccessChecker.isServiceComponentAccessible(componentName, callerPackageInfo)) {
            try {
                serviceInfo = this.packageManager.getServiceInfo(componentName, flags);
            }
            catch (PackageManager.NameNotFoundException ex) {
                serviceInfo = null;
            }
        }
        else {
            serviceInfo = null;
        }
        return serviceInfo;
    }

    @TargetApi(5)
    @UsedByReflection
    public String getInstallerPackageName(final ProxyInvocationHandler proxyInvocationHandler, final String packageName) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        String installerPackageName;
        if (doesPackageMatch(packageName, callerPackageInfo)) {
            // For its own package the caller is told that this process's own package is the
            // installer.
            installerPackageName = this.context.getPackageName();
        }
        else if (this.componentAccessChecker.isPackageAccessible(packageName, callerPackageInfo)) {
            installerPackageName = this.packageManager.getInstallerPackageName(packageName);
        }
        else {
            installerPackageName = null;
        }
        return installerPackageName;
    }

    @UsedByReflection
    public int checkUidPermission(final ProxyInvocationHandler proxyInvocationHandler, final String permissionName, final int uid) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        final int denied = -1;
        int result;
        // Only an exact uid match counts as the caller; it is then answered by PermissionChecker.
        if (Binder.getCallingUid() == uid) {
            result = this.permissionChecker.checkPermission(callerPackageInfo, permissionName);
        }
        else {
            result = denied;
            final String[] packagesForUid = this.packageManager.getPackagesForUid(uid);
            if (packagesForUid != null) {
                result = denied;
                if (packagesForUid.length > 0) {
                    // Only the first package registered under the uid is access-checked and
                    // queried; any others sharing the uid are not consulted. A null or empty list
                    // stays at -1.
                    if (this.componentAccessChecker.isPackageAccessible(packagesForUid[0], callerPackageInfo)) {
                        result = this.packageManager.checkPermission(permissionName, packagesForUid[0]);
                    }
                    else {
                        result = denied;
                    }
                }
            }
        }
        return result;
    }

    @UsedByReflection
    public boolean shouldShowRequestPermissionRationale(final ProxyInvocationHandler proxyInvocationHandler, final String permissionName, final String packageName, final int userId) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        boolean showRationale;
        if (doesPackageMatch(packageName, callerPackageInfo)) {
            final PermissionChecker permissionChecker = this.permissionChecker;
            // Only the caller's own package can get true; the Boolean result of
            // resolvePermissionState is unboxed here.
            showRationale = (Boolean)permissionChecker.resolvePermissionState(callerPackageInfo, permissionName, false, false, false, true, new ShowRationaleCallback(permissionChecker, callerPackageInfo, permissionName));
        }
        else {
            showRationale = false;
        }
        return showRationale;
    }

    @UsedByReflection
    public String[] getPackagesForUid(final ProxyInvocationHandler proxyInvocationHandler, final int uid) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        String[] packageNames;
        if (Binder.getCallingUid() == uid) {
            // For its own uid the caller sees only its own package name.
            packageNames = new String[] { callerPackageInfo.packageName };
        }
        else {
            packageNames = this.packageManager.getPackagesForUid(uid);
            // Null when the host has no packages for the uid or the first one is not accessible.
            if (packageNames == null || packageNames.length <= 0 || !this.componentAccessChecker.isPackageAccessible(packageNames[0], callerPackageInfo)) {
                packageNames = null;
            }
        }
        return packageNames;
    }

    @UsedByReflection
    public ProviderInfo resolveContentProvider(final ProxyInvocationHandler proxyInvocationHandler, final String authority, final int flags, final int userId) {
        final PackageInfo callerPackageInfo = this.packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
        ProviderInfo resolveContentProvider;
        // A non-null result from getContentProviderWhitelist is what allows the host lookup.
        if (this.componentAccessChecker.getContentProviderWhitelist(authority, callerPackageInfo) != null) {
            resolveContentProvider = this.packageManager.resolveContentProvider(authority, flags);
        }
        else {
            resolveContentProvider = null;
        }
        return resolveContentProvider;
    }

    @UsedByReflection
    public Object queryIntentActivities(final ProxyInvocationHandler proxyInvocationHandler, final Intent intent, final String resolvedType, final int flags, final int userId) {
        final ResolveInfo resolveInfo = this.resolveIntent(proxyInvocationHandler, intent, resolvedType, flags, userId);
        List singletonList;
        // No match gives an empty list, unlike queryIntentServices, which gives null.
        if (resolveInfo == null) {
            singletonList = Collections.emptyList();
        }
        else {
            singletonList = Arrays.asList(resolveInfo);
        }
        Object result = singletonList;
        // From API 24 the list is returned wrapped in a ParceledListSlice instead of as a plain
        // List.
        if (Build.VERSION.SDK_INT >= 24) {
            result = this.createParceledListSlice(this.reflectionUtils, singletonList);
        }
        return result;
    }

    @UsedByReflection
    public Object queryIntentServices(final ProxyInvocationHandler proxyInvocationHandler, final Intent intent, final String resolvedType, final int flags, final int userId) {
        final ResolveInfo service = this.resolveService(proxyInvocationHandler, intent, resolvedType, flags, userId);
        Object o;
        if (service == null) {
            o = null;
        }
        else {
            final List singletonList = Arrays.asList(service);
            if (Build.VERSION.SDK_INT >= 24) {
                o = this.createParceledListSlice(this.reflectionUtils, singletonList);
            }
            else {
                o = singletonList;
            }
        }
        return o;
    }

    /**
     * Builds android.content.pm.ParceledListSlice reflectively through its List constructor; a
     * failure becomes an unchecked RuntimeException.
     */
    private Object createParceledListSlice(final ReflectionUtils reflectionUtils, final List list) {
        try {
            return reflectionUtils.newInstanceByClassName("android.content.pm.ParceledListSlice", new Class[] { List.class }, list);
        }
        catch (MethodInvocationException ex) {
            throw new RuntimeException(ex);
        }
    }

    @UsedByReflection
    public PermissionInfo getPermissionInfo(final ProxyInvocationHandler proxyInvocationHandler, final String permissionName, final int flags) {
        PermissionInfo permissionInfo;
        // Only permissions accepted by ApprovedPermissions are looked up; all others get null.
        if (ApprovedPermissions.isApproved(permissionName)) {
            try {
                permissionInfo = this.packageManager.getPermissionInfo(permissionName, flags);
                return permissionInfo;
            }
            catch (PackageManager.NameNotFoundException ex) {
                final String value = String.valueOf(permissionName);
                // An approved permission is expected to exist on the device, so a failed lookup is
                // raised as an AssertionError rather than answered with null.
                throw new AssertionError((Object)("Couldn't query permission: " + value + " permission is approved for " + "instant apps but getPermissionInfo failed."));
            }
        }
        permissionInfo = null;
        return permissionInfo;
    }

    /**
     * True only for an explicit component that has a class name and whose package equals the
     * caller's package.
     */
    private static boolean intentHasComponentWithPackage(final Intent intent, final PackageInfo packageInfo) {
        return intent.getComponent() != null && intent.getComponent().getClassName() != null && doesPackageMatch(intent.getComponent().getPackageName(), packageInfo);
    }

    /**
     * A null PackageInfo never matches. packageName must be non-null, since equals is called on
     * it.
     */
    private static boolean doesPackageMatch(final String packageName, final PackageInfo packageInfo) {
        return packageInfo != null && packageName.equals((Object)packageInfo.packageName);
    }
}
