/*
 * Dagger members injector that fills the instantAppsApi and packageDataManager fields of a
 * GrantPermissionsActivity, either together through injectMembers or one field at a time through
 * the static inject methods.
 */
package com.google.android.instantapps.supervisor.permissions;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrantPermissionsActivity_MembersInjector implements MembersInjector<GrantPermissionsActivity> {
  private final Provider<InstantAppsApi> instantAppsApiProvider;
  private final Provider<PackageDataManager> packageDataManagerProvider;

  public GrantPermissionsActivity_MembersInjector(Provider<InstantAppsApi> instantAppsApiProvider, Provider<PackageDataManager> packageDataManagerProvider) {
    this.instantAppsApiProvider = instantAppsApiProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
  }

  public static MembersInjector<GrantPermissionsActivity> create(Provider<InstantAppsApi> instantAppsApiProvider, Provider<PackageDataManager> packageDataManagerProvider) {
    return new GrantPermissionsActivity_MembersInjector(instantAppsApiProvider, packageDataManagerProvider);
  }

  @Override
  public void injectMembers(GrantPermissionsActivity instance) {
    // Each call fetches a value from each provider in turn, the API client first, and writes it
    // straight into the activity's field.
    injectInstantAppsApi(instance, instantAppsApiProvider.get());
    injectPackageDataManager(instance, packageDataManagerProvider.get());
  }

  /**
   * Assigns without any check, so whatever value is passed, null included, replaces the field.
   */
  public static void injectInstantAppsApi(GrantPermissionsActivity instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }

  public static void injectPackageDataManager(GrantPermissionsActivity instance, PackageDataManager packageDataManager) {
    instance.packageDataManager = packageDataManager;
  }
}
