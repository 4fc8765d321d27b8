package com.google.android.instantapps.supervisor.permissions;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so GrantPermissionsActivity must keep instantAppsApi and
 * packageDataManager non-private.
 */
public final class GrantPermissionsActivity_MembersInjector implements MembersInjector<GrantPermissionsActivity> {
  public static void injectInstantAppsApi(GrantPermissionsActivity instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }

  public static void injectPackageDataManager(GrantPermissionsActivity instance, PackageDataManager packageDataManager) {
    instance.packageDataManager = packageDataManager;
  }
}
