package com.google.android.instantapps.supervisor.permissions;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, so GrantPermissionsTrampoline must keep instantAppsApi and
 * packageDataManager non-private.
 */
public final class GrantPermissionsTrampoline_MembersInjector implements MembersInjector<GrantPermissionsTrampoline> {
  public static void injectInstantAppsApi(GrantPermissionsTrampoline instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }

  public static void injectPackageDataManager(GrantPermissionsTrampoline instance, PackageDataManager packageDataManager) {
    instance.packageDataManager = packageDataManager;
  }
}
