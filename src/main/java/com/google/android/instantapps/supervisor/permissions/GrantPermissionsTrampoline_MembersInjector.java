/*
 * Dagger members injector for GrantPermissionsTrampoline that sets the same two dependencies as
 * the activity's injector: the InstantAppsApi client and the PackageDataManager.
 */
package com.google.android.instantapps.supervisor.permissions;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrantPermissionsTrampoline_MembersInjector implements MembersInjector<GrantPermissionsTrampoline> {
  private final Provider<InstantAppsApi> instantAppsApiProvider;
  private final Provider<PackageDataManager> packageDataManagerProvider;

  public GrantPermissionsTrampoline_MembersInjector(Provider<InstantAppsApi> instantAppsApiProvider, Provider<PackageDataManager> packageDataManagerProvider) {
    this.instantAppsApiProvider = instantAppsApiProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
  }

  public static MembersInjector<GrantPermissionsTrampoline> create(Provider<InstantAppsApi> instantAppsApiProvider, Provider<PackageDataManager> packageDataManagerProvider) {
    return new GrantPermissionsTrampoline_MembersInjector(instantAppsApiProvider, packageDataManagerProvider);
  }

  @Override
  public void injectMembers(GrantPermissionsTrampoline instance) {
    // Fetches each dependency from its provider at injection time and stores it in the trampoline,
    // InstantAppsApi first, then PackageDataManager; the injector keeps none of the values.
    injectInstantAppsApi(instance, instantAppsApiProvider.get());
    injectPackageDataManager(instance, packageDataManagerProvider.get());
  }

  public static void injectInstantAppsApi(GrantPermissionsTrampoline instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }

  /**
   * Direct field write with no check; code injecting by hand must call this together with
   * injectInstantAppsApi to set both fields.
   */
  public static void injectPackageDataManager(GrantPermissionsTrampoline instance, PackageDataManager packageDataManager) {
    instance.packageDataManager = packageDataManager;
  }
}
