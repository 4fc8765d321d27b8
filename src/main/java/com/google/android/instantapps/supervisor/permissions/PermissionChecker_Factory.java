/*
 * Dagger factory that builds a PermissionChecker from the Android context, the PackageDataManager
 * and the InstantAppsApi client.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.content.Context;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionChecker_Factory implements Factory<PermissionChecker> {
  private final Provider<Context> contextProvider;
  private final Provider<PackageDataManager> packageDataManagerProvider;
  private final Provider<InstantAppsApi> instantAppsApiProvider;

  public PermissionChecker_Factory(Provider<Context> contextProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<InstantAppsApi> instantAppsApiProvider) {
    this.contextProvider = contextProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.instantAppsApiProvider = instantAppsApiProvider;
  }

  @Override
  public PermissionChecker get() {
    // Providers are asked in the constructor's parameter order on every call, and a new checker is
    // returned each time.
    return new PermissionChecker(contextProvider.get(), packageDataManagerProvider.get(), instantAppsApiProvider.get());
  }

  /**
   * Stores the three providers without calling them, so creating the factory fetches nothing.
   */
  public static Factory<PermissionChecker> create(Provider<Context> contextProvider, Provider<PackageDataManager> packageDataManagerProvider, Provider<InstantAppsApi> instantAppsApiProvider) {
    return new PermissionChecker_Factory(contextProvider, packageDataManagerProvider, instantAppsApiProvider);
  }
}
