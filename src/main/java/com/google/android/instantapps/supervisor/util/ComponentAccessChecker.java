package com.google.android.instantapps.supervisor.util;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import java.util.Arrays;
import java.util.Map;

import unnamed.AccessConfig;
import unnamed.DefaultContentProviderWhitelist;
import unnamed.Inject;

/**
 * Utility class to check if different access to app components should be allowed or not.
 */
@UsedByReflection
public class ComponentAccessChecker {
  public static final Logger logger = new Logger("ComponentAccessChecker");

  /**
   * Shared instance returned for every provider that passes the checks in
   * getContentProviderWhitelist. No per-provider whitelist is built here.
   */
  @VisibleForTesting
  private static ContentProviderWhitelist defaultWhitelist = new DefaultContentProviderWhitelist();

  /**
   * Actions of implicit intents without a package that are always allowed.
   */
  private static String[] exemptActions = new String[] {
    Intent.ACTION_DIAL,
    Intent.ACTION_VIEW
  };

  /**
   * Both lists are sorted by parseList so binarySearch works, and entries must match package names
   * exactly.
   */
  private String[] allowedPackages;
  private String[] allowedClients;
  private PackageDataManager packageDataManager;
  private PackageManager packageManager;
  /**
   * Keyed by authority. This class only reads it, and a hit is returned before any caller check.
   */
  private Map /* <String,ContentProviderWhitelist> */ whitelistCache;

  /**
   * Flag values are parsed once here, so later flag changes are not seen by this instance.
   */
  @Inject
  public ComponentAccessChecker(
      PackageDataManager packageDataManager,
      PackageManager packageManager,
      Map /* <String,ContentProviderWhitelist> */ whitelistCache) {
    // Use the flag values to set up the allowed packages and clients.
    this(packageDataManager, packageManager, whitelistCache,
        (String) AccessConfig.allowedPackagesFlag.get(),
        (String) AccessConfig.allowedClientsFlag.get());
  }

  @VisibleForTesting
  private ComponentAccessChecker(
      PackageDataManager packageDataManager,
      PackageManager packageManager,
      Map /* <String,ContentProviderWhitelist> */ whitelistCache,
      String allowedPackages,
      String allowedClients) {
    this.packageDataManager = packageDataManager;
    this.packageManager = packageManager;
    this.allowedPackages = parseList(allowedPackages);
    this.allowedClients = parseList(allowedClients);
    this.whitelistCache = whitelistCache;
  }

  private static String[] parseList(String list) {
    // Entries are not trimmed, so "a, b" yields "a" and " b". A null list throws
    // NullPointerException.
    String[] strings = list.split(",");
    // Binary search is used on the list, make sure it's sorted.
    Arrays.sort(strings);
    return strings;
  }

  private final boolean isAllowedPackage(String packageName) {
    boolean allowedPackage = Arrays.binarySearch(allowedPackages, packageName) >= 0;
    return allowedPackage;
  }

  private static boolean isActivityAllowedClient(ActivityInfo activityInfo) {
    // Missing meta-data and a missing key both mean not allowed, since Bundle.getBoolean defaults
    // to false.
    return activityInfo.metaData != null
        && activityInfo.metaData.getBoolean("instantapps.clients.allowed");
  }

  private static boolean isServiceAllowedClient(ServiceInfo serviceInfo) {
    return serviceInfo.metaData != null
        && serviceInfo.metaData.getBoolean("instantapps.clients.allowed");
  }

  /**
   * Reads the application-level flag. An uninstalled package counts as not allowed instead of
   * throwing.
   */
  private final boolean isApplicationAllowedClient(String packageName) {
    boolean allowedClient = false;
    ApplicationInfo applicationInfo;
    try {
      applicationInfo = packageManager.getApplicationInfo(packageName,
          PackageManager.GET_META_DATA);
    } catch (NameNotFoundException e) {
      return false;
    }
    if (applicationInfo.metaData != null
        && applicationInfo.metaData.getBoolean("instantapps.clients.allowed")) {
      allowedClient = true;
    }
    return allowedClient;
  }

  /**
   * Returns true if a package component is app-wide accessible, false if its access needs to be
   * checked more specifically.
   */
  public final boolean isPackageAccessible(String packageName,
      @Nullable PackageInfo parentPackageInfo) {
    return isAllowedPackage(packageName)
        || isClientAccessible(packageName, parentPackageInfo);
  }

  private final boolean isClientAccessible(String packageName, PackageInfo parentPackageInfo) {
    // && binds tighter than ||. A listed client passes outright. Otherwise the parent app's uid
    // must have used this package and the package must set the application flag. Without parent
    // info this branch is false.
    return Arrays.binarySearch(allowedClients, packageName) >= 0
        || (parentPackageInfo != null && parentPackageInfo.applicationInfo != null
               ? packageDataManager.isAppUsed(parentPackageInfo.applicationInfo.uid, packageName)
               : false)
            && isApplicationAllowedClient(packageName);
  }

  /**
   * Returns true if an intent is allowed to be used to start another app
   * activity.
   * An intent is allowed if:
   * - it specifies a class that is allowed according to the checks in isActivityComponentAccessible
   * - it resolves into a single component that is allowed according to the checks in
   * isActivityAccessible
   */
  @TargetApi(Build.VERSION_CODES.DONUT)
  public final boolean isActivityIntentAccessible(Intent intent, PackageInfo callerPackageInfo) {
    // An explicit component takes priority over any package or action on the intent.
    if (intent.getComponent() != null) {
      return isActivityComponentAccessible(intent.getComponent(), callerPackageInfo);
    } else if (intent.getPackage() != null && isAllowedPackage(intent.getPackage())) {
      return true;
    } else {
      // Implicit dial and view intents without a package are always allowed.
      if (intent.getPackage() == null) {
        String action = intent.getAction();
        // A null action is never exempt, and matching is exact and case-sensitive.
        boolean exempt = action != null && Arrays.stream(exemptActions).anyMatch(action::equals);
        if (exempt) {
          return true;
        }
      }

      // Reached when a package is set but not allowed, or when the action is not exempt.
      ActivityInfo resolvedActivityInfo = resolveActivityInfo(intent);
      if (resolvedActivityInfo == null) {
        return false;
      }
      // Own activities need no client flag. callerPackageInfo must be non-null here.
      if (callerPackageInfo.packageName.equals(resolvedActivityInfo.packageName)) {
        return true;
      }
      return isActivityAccessible(resolvedActivityInfo, callerPackageInfo);
    }
  }

  /**
   * Returns true if a ComponentName is allowed to be used to start another app activity.
   */
  public final boolean isActivityComponentAccessible(ComponentName componentName,
                                                     PackageInfo byPackageInfo) {
    if (isAllowedPackage(componentName.getPackageName())) {
      return true;
    }
    if (!isPackageAccessible(componentName.getPackageName(), byPackageInfo)) {
      return false;
    }

    // The package-level client rule and the activity's own flag must both pass. A component that
    // no longer exists is refused.
    try {
      ActivityInfo activityInfo =
          packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
      return isActivityAllowedClient(activityInfo);
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Returns true if an app activity is allowed to be used by the app described by the given
   * package info.
   */
  public final boolean isActivityAccessible(ActivityInfo activityInfo,
                                            PackageInfo byPackageInfo) {
    if (isAllowedPackage(activityInfo.packageName)) {
      return true;
    }
    // The flag is read from the given ActivityInfo, so it must come with GET_META_DATA or metaData
    // is null and access is refused.
    if (!isActivityAllowedClient(activityInfo)) {
      return false;
    }
    return isClientAccessible(activityInfo.packageName, byPackageInfo);
  }

  /**
   * Returns the whitelist for a content provider if the content provider is set up to be used by
   * the app described by the given package info, null otherwise.
   */
  @Nullable
  public final ContentProviderWhitelist getContentProviderWhitelist(String authority,
                                                                    PackageInfo byPackageInfo) {
    // A cached entry is returned for any caller, ahead of the checks below. Results computed here
    // are not added to the cache.
    ContentProviderWhitelist whitelist = (ContentProviderWhitelist) whitelistCache.get(authority);
    if (whitelist != null) {
      return whitelist;
    }

    ProviderInfo providerInfo =
        packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (providerInfo == null) {
      return null;
    }
    // Parsed as: allowed package, OR (provider flag AND client rule).
    if (isAllowedPackage(providerInfo.packageName)
        || (providerInfo.metaData != null
               && providerInfo.metaData.getBoolean("instantapps.clients.allowed"))
            && isClientAccessible(providerInfo.packageName, byPackageInfo)) {
      return defaultWhitelist;
    }
    return null;
  }

  /**
   * Returns true if an intent is allowed to be used to start another app service.
   * An intent can be started if:
   * - it specifies a class that is allowed according to the checks in isServiceComponentAccessible
   * - it resolves into a single component whose service is allowed to be used by the caller
   */
  @TargetApi(Build.VERSION_CODES.DONUT)
  public final boolean isServiceIntentAccessible(Intent serviceIntent,
                                                 PackageInfo callerPackageInfo) {
    if (serviceIntent.getComponent() != null) {
      return isServiceComponentAccessible(serviceIntent.getComponent(), callerPackageInfo);
    } else if (serviceIntent.getPackage() != null && isAllowedPackage(
        serviceIntent.getPackage())) {
      return true;
    } else {
      // Services have no exempt actions. A package that is set but not allowed still goes through
      // resolution.
      ResolveInfo resolveInfo = packageManager.resolveService(serviceIntent,
          PackageManager.GET_META_DATA);
      if (resolveInfo == null || resolveInfo.serviceInfo == null) {
        return false;
      }
      // Own services are allowed. callerPackageInfo must be non-null here.
      if (callerPackageInfo.packageName.equals(resolveInfo.serviceInfo.packageName)) {
        return true;
      }
      if (isAllowedPackage(resolveInfo.serviceInfo.packageName)) {
        return true;
      }
      if (!isServiceAllowedClient(resolveInfo.serviceInfo)) {
        return false;
      }
      return isClientAccessible(resolveInfo.serviceInfo.packageName, callerPackageInfo);
    }
  }

  /**
   * Returns true if a ComponentName is allowed to be used to start another app service.
   */
  public final boolean isServiceComponentAccessible(ComponentName componentName,
                                                    PackageInfo byPackageInfo) {
    if (isAllowedPackage(componentName.getPackageName())) {
      return true;
    }
    // Allowed packages already returned above, so only the client rule remains to check.
    if (!isClientAccessible(componentName.getPackageName(), byPackageInfo)) {
      return false;
    }
    try {
      ServiceInfo serviceInfo =
          packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
      return isServiceAllowedClient(serviceInfo);
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  @Nullable
  public final ActivityInfo resolveActivityInfo(Intent implicitIntent) {
    // Null when nothing matches. Meta-data is requested so isActivityAccessible can read the
    // client flag.
    ResolveInfo resolved = packageManager.resolveActivity(implicitIntent, PackageManager.GET_META_DATA);
    return resolved == null ? null : resolved.activityInfo;
  }
}
