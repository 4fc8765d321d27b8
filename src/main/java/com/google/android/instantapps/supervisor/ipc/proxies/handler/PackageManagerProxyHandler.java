/*
 * Answers package-manager calls made on behalf of a sandboxed app, using the caller's own package
 * as looked up by Binder.getCallingUid() in PackageDataManager. When a query names the caller's
 * own package or component, the answer comes from that package's stored PackageInfo. When it names
 * something else, the query goes to the real PackageManager only if SandboxEnforcer allows that
 * package, component, intent or provider authority for instant app clients. Otherwise the answer
 * is null, empty, disabled, denied or -1. List results are returned as a plain List below SDK 24
 * and as a ParceledListSlice built by reflection from SDK 24 on.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build.VERSION;
import android.os.UserHandle;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.PermissionRegistry;
import unnamed.PermissionRationaleCallback;
import unnamed.ReflectionException;
import unnamed.Inject;

public class PackageManagerProxyHandler {
  private static final Logger logger = new Logger("PackageManagerProxy");
  private final PackageDataManager packageDataManager;
  private final ReflectionUtils reflectionUtils;
  private final SandboxEnforcer sandboxEnforcer;
  private final PermissionChecker permissionChecker;
  /**
   * Obtained once from the injected Context; every forwarded query goes through it, so forwarded
   * answers are whatever the supervisor process itself can see.
   */
  private final PackageManager packageManager;
  private final Context context;
  private final ImplicitIntentUtil implicitIntentUtil;

  @Inject
  public PackageManagerProxyHandler(
      PackageDataManager packageDataManager,
      ReflectionUtils reflectionUtils,
      SandboxEnforcer sandboxEnforcer,
      PermissionChecker permissionChecker,
      Context context,
      ImplicitIntentUtil implicitIntentUtil) {
    this.packageDataManager = packageDataManager;
    this.reflectionUtils = reflectionUtils;
    this.sandboxEnforcer = sandboxEnforcer;
    this.permissionChecker = permissionChecker;
    this.context = context;
    this.packageManager = context.getPackageManager();
    this.implicitIntentUtil = implicitIntentUtil;
  }

  /**
   * A null wrapper yields false, so a caller with no registered package always falls through to
   * the sandbox-policy branch of each handler. A null packageName with a non-null wrapper throws
   * NullPointerException.
   */
  private static boolean doesPackageMatch(String packageName, PackageInfoWrapper infoWrapper) {
    return infoWrapper != null && packageName.equals(infoWrapper.getPackageInfo().packageName);
  }

  /**
   * Rejects negative ids first, then builds a UserHandle for userId through its int constructor by
   * reflection and requires it to equal the caller's handle. For example, userId 0 from a caller
   * whose handle is user 10 throws IllegalArgumentException. A reflection failure propagates as
   * ReflectionException.
   */
  private static void checkUser(ReflectionUtils reflectionUtils, UserHandle callingUserHandle, int userId)
      throws ReflectionException {
    if (userId < 0) {
      throw new IllegalArgumentException("Invalid userId : " + userId);
    }
    UserHandle userHandle =
        (UserHandle) ReflectionUtils.newInstance(UserHandle.class, new Class[] {int.class}, userId);
    if (!callingUserHandle.equals(userHandle)) {
      throw new IllegalArgumentException(
          "Invalid userId; expected " + userHandle + ", was " + callingUserHandle);
    }
  }

  // Placeholder home activity returned for MAIN/HOME intent queries.
  private static ResolveInfo handleIsTargetPackageWorkaroundResolveInfo() {
    // The empty ApplicationInfo is attached so readers of activityInfo.applicationInfo get a
    // non-null object.
    ResolveInfo resolveInfo = new ResolveInfo();
    resolveInfo.activityInfo = new ActivityInfo();
    resolveInfo.activityInfo.packageName = "UNKNOWN_HOME_PACKAGE";
    resolveInfo.activityInfo.name = "UNKNOWN_HOME_ACTIVITY";
    resolveInfo.activityInfo.applicationInfo = new ApplicationInfo();
    return resolveInfo;
  }

  /**
   * True only for an explicit intent whose component has a class name and whose package is the
   * caller's. Both query paths use it to decide between matching the caller's own components and
   * asking the platform.
   */
  private static boolean intentHasComponentWithPackage(
      Intent intent, PackageInfoWrapper packageInfoWrapper) {
    return intent.getComponent() != null
        && intent.getComponent().getClassName() != null
        && doesPackageMatch(intent.getComponent().getPackageName(), packageInfoWrapper);
  }

  /**
   * ParceledListSlice is looked up by class name and built through its List constructor. A
   * reflection failure is rethrown unchecked, so it reaches the IPC caller as a RuntimeException.
   */
  private static Object createParceledListSlice(ReflectionUtils reflectionUtils, List<?> list) {
    try {
      return ReflectionUtils.newInstanceByName(
          "android.content.pm.ParceledListSlice", new Class[] {List.class}, list);
    } catch (ReflectionException exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Names pass through unchanged, both here and in currentToCanonicalPackageNames, so no package
   * renaming is ever reported.
   */
  public String[] canonicalToCurrentPackageNames(ProxyHandler proxyHandler, String[] packages) {
    return packages;
  }

  /**
   * Reports SIGNATURE_UNKNOWN_PACKAGE for every pair of uids, so no signature comparison is ever
   * performed or revealed.
   */
  public int checkUidSignatures(ProxyHandler proxyHandler, int uid1, int uid2) {
    return PackageManager.SIGNATURE_UNKNOWN_PACKAGE;
  }

  public String[] currentToCanonicalPackageNames(ProxyHandler proxyHandler, String[] packages) {
    return packages;
  }

  /**
   * The caller's own package reports the supervisor's package as its installer. An allowed package
   * reports its real installer. Anything else, including a caller with no registered package
   * asking about an unknown name, yields null.
   */
  public String getInstallerPackageName(ProxyHandler proxyHandler, String packageName) {
    if (doesPackageMatch(
        packageName, packageDataManager.getPackageInfoForUid(Binder.getCallingUid()))) {
      return context.getPackageName();
    }
    if (sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      return packageManager.getInstallerPackageName(packageName);
    }
    return null;
  }

  /**
   * Takes the first entry in the order queryIntentActivitiesInternal adds them: the caller's own
   * explicit match, then platform results, then implicit matches, then the home placeholder. There
   * is no other ranking. An empty list yields null.
   */
  public ResolveInfo resolveIntent(
      ProxyHandler proxyHandler, Intent intent, String str, int flags, int userId) {
    List<ResolveInfo> list =
        queryIntentActivitiesInternal(intent, Binder.getCallingUid(), flags, str);
    if (list.isEmpty()) {
      return null;
    }
    return list.get(0);
  }

  public ResolveInfo resolveService(
      ProxyHandler proxyHandler, Intent intent, String str, int flags, int userId) {
    List<ResolveInfo> list =
        queryIntentServicesInternal(intent, Binder.getCallingUid(), flags, str);
    if (list.isEmpty()) {
      return null;
    }
    return list.get(0);
  }

  /**
   * Builds the list in stages that can all contribute, so the result may mix several sources. An
   * unregistered caller gets an empty mutable list.
   */
  private List<ResolveInfo> queryIntentActivitiesInternal(
      Intent intent, int callingUid, int flags, String resolvedType) {
    List<ResolveInfo> resolveInfoList = new ArrayList();
    PackageInfoWrapper packageInfoWrapper = packageDataManager.getPackageInfoForUid(callingUid);
    if (packageInfoWrapper == null) {
      return resolveInfoList;
    }
    // Own activities are matched by exact class name only when no resolved type is given. Each
    // activity with that name adds one entry.
    if (resolvedType == null
        && intentHasComponentWithPackage(intent, packageInfoWrapper)
        && packageInfoWrapper.getPackageInfo().activities != null) {
      String className = intent.getComponent().getClassName();
      ActivityInfo[] infoArr = packageInfoWrapper.getPackageInfo().activities;
      for (ActivityInfo activityInfo : infoArr) {
        if (className.equals(activityInfo.name)) {
          ResolveInfo resolveInfo = new ResolveInfo();
          resolveInfo.activityInfo = activityInfo;
          resolveInfoList.add(resolveInfo);
        }
      }
    }
    // The platform is asked only about intents that do not target the caller's own component, and
    // only if SandboxEnforcer accepts the intent for this caller. convertToList turns a null
    // platform result into an empty list.
    if (!intentHasComponentWithPackage(intent, packageInfoWrapper)
        && sandboxEnforcer.doesActivityAllowInstantAppClient(
            intent, packageInfoWrapper.getPackageInfo())) {
      resolveInfoList.addAll(
          convertToList(packageManager.queryIntentActivities(intent, flags)));
    }
    // Implicit matches from the caller's own manifest are appended on every call, even when
    // earlier stages already added entries.
    resolveInfoList.addAll(
        implicitIntentUtil.queryImplicitIntentActivities(
            packageInfoWrapper.getPackageInfo(),
            packageDataManager.getApplicationManifestForUid(callingUid),
            intent));
    // The placeholder is added only for action MAIN with exactly the single category HOME. An
    // intent with categories {HOME, DEFAULT} has size 2 and gets no placeholder.
    Set<String> categories = intent.getCategories();
    if (categories != null
        && categories.size() == 1
        && "android.intent.action.MAIN".equals(intent.getAction())
        && categories.contains("android.intent.category.HOME")) {
      resolveInfoList.add(handleIsTargetPackageWorkaroundResolveInfo());
    }
    return resolveInfoList;
  }

  /**
   * Follows the same stages as the activity query, using services and the service policy check,
   * but never adds a home placeholder.
   */
  private List<ResolveInfo> queryIntentServicesInternal(
      Intent intent, int callingUid, int flags, String resolvedType) {
    List<ResolveInfo> resolveInfoList = new ArrayList();
    PackageInfoWrapper packageInfoWrapper = packageDataManager.getPackageInfoForUid(callingUid);
    if (packageInfoWrapper == null) {
      return resolveInfoList;
    }
    if (resolvedType == null
        && intentHasComponentWithPackage(intent, packageInfoWrapper)
        && packageInfoWrapper.getPackageInfo().services != null) {
      String className = intent.getComponent().getClassName();
      ServiceInfo[] serviceInfoArr = packageInfoWrapper.getPackageInfo().services;
      for (ServiceInfo serviceInfo : serviceInfoArr) {
        if (className.equals(serviceInfo.name)) {
          ResolveInfo resolveInfo = new ResolveInfo();
          resolveInfo.serviceInfo = serviceInfo;
          resolveInfoList.add(resolveInfo);
        }
      }
    }
    if (!intentHasComponentWithPackage(intent, packageInfoWrapper)
        && sandboxEnforcer.doesServiceAllowInstantAppClient(
            intent, packageInfoWrapper.getPackageInfo())) {
      resolveInfoList.addAll(
          convertToList(packageManager.queryIntentServices(intent, flags)));
    }
    resolveInfoList.addAll(
        implicitIntentUtil.queryImplicitIntentServices(
            packageInfoWrapper.getPackageInfo(),
            packageDataManager.getApplicationManifestForUid(callingUid),
            intent));
    return resolveInfoList;
  }

  /**
   * Passes the calling uid as the last argument of the four-argument overload, which decides by
   * package name alone.
   */
  public int checkPermission(ProxyHandler proxyHandler, String permission, String packageName) {
    return checkPermission(proxyHandler, permission, packageName, Binder.getCallingUid());
  }

  /**
   * The userId argument is compared against the calling uid, so it is treated as a uid. A caller
   * with no registered package fails the null check before any decision. For another uid, only the
   * first package returned for it is checked against sandbox policy and used for the real
   * permission check.
   */
  public int checkUidPermission(ProxyHandler proxyHandler, String permission, int userId) {
    PackageInfoWrapper callerPackageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    Preconditions.checkNotNull(callerPackageInfoWrapper);
    if (Binder.getCallingUid() == userId) {
      return permissionChecker.checkPermissionForPackage(
          callerPackageInfoWrapper.getPackageInfo(), permission);
    }
    String[] packages = packageManager.getPackagesForUid(userId);
    if (packages == null
        || packages.length <= 0
        || !sandboxEnforcer.doesPackageAllowInstantAppClient(packages[0])) {
      return PackageManager.PERMISSION_DENIED;
    }
    return packageManager.checkPermission(permission, packages[0]);
  }

  /**
   * Accepts both shapes the platform returns: a List, returned as is without copying, or a
   * ParceledListSlice, unwrapped by calling getList reflectively. A null input or a null inner
   * list becomes an immutable empty list, so callers must not add to the result.
   */
  public List convertToList(Object obj) {
    if (obj == null) {
      return Collections.emptyList();
    }
    if (obj instanceof List) {
      return (List) obj;
    }
    List<?> list =
        (List)
            ReflectionUtils.invokeMethodByClassName(
                "android.content.pm.ParceledListSlice", obj, "getList");
    return list == null ? Collections.emptyList() : list;
  }

  /**
   * Tries the caller's own component first and returns it on a non-null match. Otherwise it
   * forwards the lookup only if the component passes the activity policy check, and
   * NameNotFoundException becomes null.
   */
  public ActivityInfo getActivityInfo(
      ProxyHandler proxyHandler, ComponentName componentName, int flags, int userId) {
    ActivityInfo activityInfo =
        PackageDataManager.getActivityInfo(
            packageDataManager.getPackageInfoForUid(Binder.getCallingUid()), componentName);
    if (activityInfo != null) {
      return activityInfo;
    }
    if (sandboxEnforcer.doesActivityAllowInstantAppClient(componentName)) {
      try {
        return packageManager.getActivityInfo(componentName, flags);
      } catch (NameNotFoundException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * The caller's own package always reads as ENABLED. A package that is not allowed reads as
   * DISABLED rather than the platform's real state.
   */
  public int getApplicationEnabledSetting(
      ProxyHandler proxyHandler, String packageName, int userId) {
    if (doesPackageMatch(
        packageName, packageDataManager.getPackageInfoForUid(Binder.getCallingUid()))) {
      return PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }
    if (sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      return packageManager.getApplicationEnabledSetting(packageName);
    }
    return PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
  }

  /**
   * The caller's own ApplicationInfo is returned as stored, so flags have no effect on it. Flags
   * are applied only to forwarded lookups.
   */
  public ApplicationInfo getApplicationInfo(
      ProxyHandler proxyHandler, String packageName, int flags, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (doesPackageMatch(packageName, packageInfoWrapper)) {
      Preconditions.checkNotNull(packageInfoWrapper);
      return packageInfoWrapper.getPackageInfo().applicationInfo;
    }
    if (sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      try {
        return packageManager.getApplicationInfo(packageName, flags);
      } catch (NameNotFoundException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Decides by the component's package name only. Every component of the caller's package reads as
   * ENABLED, even a class that does not exist.
   */
  public int getComponentEnabledSetting(
      ProxyHandler proxyHandler, ComponentName componentName, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (doesPackageMatch(componentName.getPackageName(), packageInfoWrapper)) {
      return PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }
    if (sandboxEnforcer.doesPackageAllowInstantAppClient(componentName.getPackageName())) {
      return packageManager.getComponentEnabledSetting(componentName);
    }
    return PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
  }

  /**
   * Builds an instrumentation record in which the caller instruments itself: name, package and
   * target are all the caller's package name, and the paths are copied from its ApplicationInfo. A
   * caller with no registered package fails the null check.
   */
  public InstrumentationInfo getInstrumentationInfo(
      ProxyHandler proxyHandler, ComponentName componentName, int flags) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    Preconditions.checkNotNull(packageInfoWrapper);
    PackageInfo thisPackageInfo = packageInfoWrapper.getPackageInfo();
    InstrumentationInfo instrumentationInfo = new InstrumentationInfo();
    instrumentationInfo.packageName = thisPackageInfo.packageName;
    instrumentationInfo.targetPackage = thisPackageInfo.packageName;
    instrumentationInfo.sourceDir = thisPackageInfo.applicationInfo.sourceDir;
    instrumentationInfo.publicSourceDir = thisPackageInfo.applicationInfo.publicSourceDir;
    instrumentationInfo.dataDir = thisPackageInfo.applicationInfo.dataDir;
    instrumentationInfo.splitPublicSourceDirs =
        thisPackageInfo.applicationInfo.splitPublicSourceDirs;
    instrumentationInfo.splitSourceDirs = thisPackageInfo.applicationInfo.splitSourceDirs;
    instrumentationInfo.name = thisPackageInfo.packageName;
    instrumentationInfo.functionalTest = false;
    instrumentationInfo.handleProfiling = false;
    return instrumentationInfo;
  }

  /**
   * getPackagesForUid returns either null or an array with at least one entry, so indexing element
   * 0 after the null check cannot go out of bounds.
   */
  public String getNameForUid(ProxyHandler proxyHandler, int userId) {
    String[] packages = getPackagesForUid(proxyHandler, userId);
    if (packages == null) {
      return null;
    }
    return packages[0];
  }

  /**
   * The caller's own PackageInfo is returned as stored whatever the flags. Flags are applied only
   * to forwarded lookups.
   */
  public PackageInfo getPackageInfo(
      ProxyHandler proxyHandler, String packageName, int flags, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (doesPackageMatch(packageName, packageInfoWrapper)) {
      Preconditions.checkNotNull(packageInfoWrapper);
      return packageInfoWrapper.getPackageInfo();
    }
    if (sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      try {
        return packageManager.getPackageInfo(packageName, flags);
      } catch (NameNotFoundException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Delegates with flags 0, so the user check and the policy rules of the four-argument overload
   * apply here too.
   */
  public int getPackageUid(ProxyHandler proxyHandler, String packageName, int userId)
      throws ReflectionException {
    return getPackageUid(proxyHandler, packageName, 0, userId);
  }

  /**
   * For the caller's own uid, the answer is always a single-element array naming its package. For
   * another uid, only the first package is checked against policy, but if it passes, the whole
   * platform array is returned. An empty or null platform result becomes null.
   */
  public String[] getPackagesForUid(ProxyHandler proxyHandler, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (Binder.getCallingUid() == userId) {
      Preconditions.checkNotNull(packageInfoWrapper);
      return new String[] {packageInfoWrapper.getPackageInfo().packageName};
    }
    String[] packages = packageManager.getPackagesForUid(userId);
    if (packages == null
        || packages.length <= 0
        || !sandboxEnforcer.doesPackageAllowInstantAppClient(packages[0])) {
      return null;
    }
    return packages;
  }

  /**
   * Only permissions known to PermissionRegistry are looked up; any other name yields null. A
   * known permission missing on the device raises AssertionError instead of returning null.
   */
  public PermissionInfo getPermissionInfo(
      ProxyHandler proxyHandler, String permission, int flags) {
    if (PermissionRegistry.isKnownPermission(permission)) {
      try {
        return packageManager.getPermissionInfo(permission, flags);
      } catch (NameNotFoundException ex) {
        throw new AssertionError(
            "Couldn't query permission: "
                + permission
                + " permission is approved for instant apps but getPermissionInfo failed.");
      }
    }
    return null;
  }

  /**
   * When the component is in the caller's package and services exist, a missing class name returns
   * null without asking the platform. If the caller's package has no services array, the lookup
   * falls through to the service policy check instead.
   */
  public ServiceInfo getServiceInfo(
      ProxyHandler proxyHandler, ComponentName componentName, int flags, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (packageInfoWrapper != null
        && doesPackageMatch(componentName.getPackageName(), packageInfoWrapper)
        && packageInfoWrapper.getPackageInfo().services != null) {
      for (ServiceInfo serviceInfo : packageInfoWrapper.getPackageInfo().services) {
        if (componentName.getClassName().equals(serviceInfo.name)) {
          return serviceInfo;
        }
      }
      return null;
    } else if (sandboxEnforcer.doesServiceAllowInstantAppClient(componentName)) {
      try {
        return packageManager.getServiceInfo(componentName, flags);
      } catch (NameNotFoundException ex) {
        return null;
      }
    } else {
      return null;
    }
  }

  /**
   * Platform providers are kept one by one when their authority passes the provider check. The
   * caller's own providers are appended when processName is null, empty or equal to the caller's
   * process name. Unlike the other queries, the result is always wrapped in a ParceledListSlice,
   * whatever the SDK level.
   */
  public Object queryContentProviders(
      ProxyHandler proxyHandler, String processName, int uid, int flags) {
    List<ProviderInfo> list = new ArrayList();
    List<ProviderInfo> instantProviders = (List<ProviderInfo>)convertToList(
        packageManager.queryContentProviders(processName, uid, flags));
    for (ProviderInfo info : instantProviders) {
      if (sandboxEnforcer.doesProviderAllowInstantAppClient(info.authority)) {
        list.add(info);
      }
    }
    PackageInfoWrapper packageInfoWrapper = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (packageInfoWrapper != null && packageInfoWrapper.getPackageInfo().providers != null
        && (TextUtils.isEmpty(processName) || processName.equals(packageInfoWrapper.getPackageInfo().applicationInfo.processName))) {
      for (ProviderInfo info2 : packageInfoWrapper.getPackageInfo().providers) {
        list.add(info2);
      }
    }
    return createParceledListSlice(reflectionUtils, list);
  }

  /**
   * The list always holds exactly one entry: the self-instrumentation record from
   * getInstrumentationInfo. Arrays.asList makes it fixed-size.
   */
  public Object queryInstrumentation(
      ProxyHandler proxyHandler, String targetPackage, int flags) {
    List<InstrumentationInfo> list =
        Arrays.asList(
            getInstrumentationInfo(proxyHandler, null, flags)
        );
    if (VERSION.SDK_INT < 24) {
      return list;
    }
    return createParceledListSlice(reflectionUtils, list);
  }

  /**
   * Below SDK 24 the plain List is returned; from SDK 24 on it is wrapped in a ParceledListSlice.
   * These are the same two shapes convertToList accepts.
   */
  public Object queryIntentActivities(
      ProxyHandler proxyHandler, Intent intent, String str, int flags, int userId) {
    List<ResolveInfo> list =
        queryIntentActivitiesInternal(intent, Binder.getCallingUid(), flags, str);
    if (VERSION.SDK_INT < 24) {
      return list;
    }
    return createParceledListSlice(reflectionUtils, list);
  }

  /**
   * An empty result is replaced by an immutable empty list before wrapping. A non-empty one is
   * returned in the same SDK-dependent shape as queryIntentActivities.
   */
  public Object queryIntentServices(
      ProxyHandler proxyHandler, Intent intent, String str, int flags, int userId) {
    List<ResolveInfo> list =
        queryIntentServicesInternal(intent, Binder.getCallingUid(), flags, str);
    if (list.isEmpty()) {
      List<ResolveInfo> emptyList = Collections.emptyList();
      if (VERSION.SDK_INT < 24) {
        return emptyList;
      }
      return createParceledListSlice(reflectionUtils, emptyList);
    }
    if (VERSION.SDK_INT < 24) {
      return list;
    }
    return createParceledListSlice(reflectionUtils, list);
  }

  /**
   * The caller's own providers are searched first by exact authority. A null authority throws
   * NullPointerException if the caller has any providers. On no match, the query is forwarded only
   * for an authority that passes the provider check.
   */
  public ProviderInfo resolveContentProvider(
      ProxyHandler proxyHandler, String authority, int flags, int userId) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (packageInfoWrapper != null
        && packageInfoWrapper.getPackageInfo().providers != null) {
      for (ProviderInfo providerInfo : packageInfoWrapper.getPackageInfo().providers) {
        if (authority.equals(providerInfo.authority)) {
          return providerInfo;
        }
      }
    }
    if (sandboxEnforcer.doesProviderAllowInstantAppClient(authority)) {
      return packageManager.resolveContentProvider(authority, flags);
    }
    return null;
  }

  /**
   * Only the caller's own package can get true. Any other package name, or a caller with no
   * registered package, returns false. The answer comes from PermissionChecker.resolvePermission,
   * given a PermissionRationaleCallback for this package and permission. Its Object result is cast
   * to Boolean, so it must return a Boolean for this call.
   */
  public boolean shouldShowRequestPermissionRationale(
      ProxyHandler proxyHandler, String permissionName, String packageName, int flags) {
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (!doesPackageMatch(packageName, packageInfoWrapper)) {
      return false;
    }
    Preconditions.checkNotNull(packageInfoWrapper);
    PermissionChecker permissionChecker = this.permissionChecker;
    PackageInfo packageInfo = packageInfoWrapper.getPackageInfo();
    Boolean valueOf = Boolean.valueOf(false);
    return ((Boolean)
            permissionChecker.resolvePermission(
                packageInfo,
                permissionName,
                valueOf,
                valueOf,
                valueOf,
                true,
                new PermissionRationaleCallback(permissionChecker, packageInfo, permissionName))).booleanValue();
  }

  /**
   * Three outcomes: the caller's own package uses the internal permission checker, an allowed
   * package uses the platform, and any other package gets PERMISSION_DENIED.
   */
  public int checkPermission(
      ProxyHandler proxyHandler, String permission, String packageName, int userId) {
    PackageInfoWrapper callerPackageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (doesPackageMatch(packageName, callerPackageInfoWrapper)) {
      Preconditions.checkNotNull(callerPackageInfoWrapper);
      return permissionChecker.checkPermissionForPackage(
          callerPackageInfoWrapper.getPackageInfo(), permission);
    } else if (sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      return packageManager.checkPermission(permission, packageName);
    } else {
      return PackageManager.PERMISSION_DENIED;
    }
  }

  /**
   * The user check runs before any lookup, so a negative or mismatched userId throws
   * IllegalArgumentException even for the caller's own package. The caller's own package yields
   * the calling uid. A package that is not allowed, or not found, yields -1.
   */
  public int getPackageUid(
      ProxyHandler proxyHandler, String packageName, int flags, int userId)
      throws ReflectionException {
    checkUser(reflectionUtils, Binder.getCallingUserHandle(), userId);
    PackageInfoWrapper packageInfoWrapper =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (doesPackageMatch(packageName, packageInfoWrapper)) {
      return Binder.getCallingUid();
    }
    if (!sandboxEnforcer.doesPackageAllowInstantAppClient(packageName)) {
      return -1;
    }
    try {
      // From SDK 24 on, PackageManager.getPackageUid takes the flags. Earlier levels read
      // ApplicationInfo.uid with flags 0, so the caller's flags are dropped there.
      if (VERSION.SDK_INT >= 24) {
        return packageManager.getPackageUid(packageName, flags);
      }
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      if (applicationInfo != null) {
        return applicationInfo.uid;
      }
      return -1;
    } catch (NameNotFoundException e) {
      return -1;
    }
  }
}
