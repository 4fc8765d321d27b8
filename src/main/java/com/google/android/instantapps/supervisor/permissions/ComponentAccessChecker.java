/*
 * Answers access questions about other apps' components from two package lists read once in the
 * constructor, so an existing instance never sees later flag changes. Activity, service and
 * provider checks share one order. A fully accessible package passes at once, and a package on
 * neither list fails without asking the PackageManager. Only for a select-components package is
 * the component's meta-data read, and a component that cannot be found is denied.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AccessConfig;
import unnamed.DefaultContentProviderWhitelist;
import unnamed.Inject;

/**
 * Decides which components of other apps an instant app may reach: every component of a package
 * on the all-components list, and of a package on the select-components list those that carry
 * the "instantapps.clients.allowed" meta-data. Both lists are the AccessConfig flags, read once.
 */
public class ComponentAccessChecker {
  private static final String CLIENTS_ALLOWED = "instantapps.clients.allowed";
  private static final ContentProviderWhitelist DEFAULT_WHITELIST =
      new DefaultContentProviderWhitelist();

  /**
   * Actions an implicit intent without a package may use, with the permission the caller must
   * hold for each ("" when none is needed).
   */
  public static final Map<String, String> actionPermissions;

  static {
    Map<String, String> permissions = new HashMap<>();
    permissions.put(Intent.ACTION_DIAL, "");
    permissions.put(Intent.ACTION_VIEW, "");
    // Wrapped unmodifiable, so callers cannot add actions to the shared map.
    actionPermissions = Collections.unmodifiableMap(permissions);
  }

  public final PackageManager packageManager;
  public final PermissionChecker permissionChecker;
  /**
   * Built here from the same PackageManager, not injected.
   */
  public final GlobalSearch searchManager;
  /**
   * Whitelists keyed by provider authority; an entry here takes precedence over both package
   * lists.
   */
  private final Map whitelists;
  private final Set<String> fullyAccessiblePackages;
  private final Set<String> selectComponentPackages;

  @Inject
  public ComponentAccessChecker(
      PackageManager packageManager, Map whitelists, PermissionChecker permissionChecker) {
    this.packageManager = packageManager;
    this.whitelists = whitelists;
    this.permissionChecker = permissionChecker;
    this.searchManager = new GlobalSearch(packageManager);
    this.fullyAccessiblePackages = parseList((String) AccessConfig.allowedPackagesFlag.get());
    this.selectComponentPackages = parseList((String) AccessConfig.allowedClientsFlag.get());
  }

  private static Set<String> parseList(String list) {
    // Splits on commas with no trimming: "a,b" gives {"a", "b"}, while "a, b" holds " b".
    return new HashSet<>(Arrays.asList(list.split(",")));
  }

  /** A service of another app is open to instant apps only when it says so in its meta-data. */
  public static boolean canExposeService(ServiceInfo serviceInfo) {
    // Missing meta-data and a missing or false flag all mean not exposed.
    return serviceInfo.metaData != null && serviceInfo.metaData.getBoolean(CLIENTS_ALLOWED);
  }

  public boolean isPackageFullyAccessible(String packageName) {
    return fullyAccessiblePackages.contains(packageName);
  }

  /**
   * A select-components package passes here even though only some of its components are open; the
   * component checks decide the rest.
   */
  public boolean isPackageAccessible(String packageName) {
    return isPackageFullyAccessible(packageName) || selectComponentPackages.contains(packageName);
  }

  public boolean isServicePackageAccessible(String packageName) {
    // Checks only the package, like isPackageAccessible; whether the service itself is open is
    // isServiceAccessible's question.
    return isPackageAccessible(packageName);
  }

  /** activityInfo must come with its meta-data. */
  public boolean isActivityInfoAccessible(ActivityInfo activityInfo) {
    if (isPackageFullyAccessible(activityInfo.packageName)) {
      return true;
    }
    // For a select-components package the meta-data flag must be true; an ActivityInfo fetched
    // without GET_META_DATA has null metaData and is denied.
    return selectComponentPackages.contains(activityInfo.packageName)
        && activityInfo.metaData != null
        && activityInfo.metaData.getBoolean(CLIENTS_ALLOWED);
  }

  public boolean isActivityAccessible(ComponentName componentName) {
    if (isPackageFullyAccessible(componentName.getPackageName())) {
      return true;
    }
    if (!selectComponentPackages.contains(componentName.getPackageName())) {
      return false;
    }
    try {
      // Fetched with GET_META_DATA, as isActivityInfoAccessible requires.
      return isActivityInfoAccessible(
          packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA));
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  public boolean isServiceAccessible(ComponentName componentName) {
    if (isPackageFullyAccessible(componentName.getPackageName())) {
      return true;
    }
    if (!selectComponentPackages.contains(componentName.getPackageName())) {
      return false;
    }
    try {
      // Fetched with GET_META_DATA so canExposeService can see the flag.
      return canExposeService(
          packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA));
    } catch (NameNotFoundException e) {
      return false;
    }
  }

  /**
   * The whitelist the provider's calls go through: the one configured for the authority, else the
   * default one for a provider open to instant apps. Null when the provider is not open to them.
   */
  public ContentProviderWhitelist getContentProviderWhitelist(String authority) {
    // A configured whitelist is returned without consulting either package list.
    ContentProviderWhitelist whitelist = (ContentProviderWhitelist) whitelists.get(authority);
    if (whitelist != null) {
      return whitelist;
    }
    ProviderInfo providerInfo =
        packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    // An authority that resolves to no provider gets no whitelist.
    if (providerInfo == null) {
      return null;
    }
    // The same two-list rule as for activities, applied to the provider's meta-data.
    if (isPackageFullyAccessible(providerInfo.packageName)
        || (selectComponentPackages.contains(providerInfo.packageName)
            && providerInfo.metaData != null
            && providerInfo.metaData.getBoolean(CLIENTS_ALLOWED))) {
      return DEFAULT_WHITELIST;
    }
    return null;
  }

  /** Finds the activity that handles global search, as SearchManager reports it. */
  public static final class GlobalSearch {
    private final PackageManager packageManager;

    GlobalSearch(PackageManager packageManager) {
      this.packageManager = packageManager;
    }

    public ComponentName getGlobalSearchActivity() {
      // Resolves the global-search intent with no flags; a null result, or one without an
      // activity, gives null.
      ResolveInfo resolveInfo =
          packageManager.resolveActivity(new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH), 0);
      if (resolveInfo == null || resolveInfo.activityInfo == null) {
        return null;
      }
      return new ComponentName(
          resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
    }
  }
}
