/*
 * Dagger factory that builds a new DevManagerStatus on each get() call, taking the PackageManager
 * from the supplied provider at that moment rather than when the factory is made.
 */
package com.google.android.instantapps.common;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevManagerStatus_Factory implements Factory<DevManagerStatus> {
  private final Provider<PackageManager> packageManagerProvider;

  public DevManagerStatus_Factory(Provider<PackageManager> packageManagerProvider) {
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public DevManagerStatus get() {
    return new DevManagerStatus(packageManagerProvider.get());
  }

  /**
   * Returns a fresh factory on each call, since each one wraps its own provider.
   */
  public static Factory<DevManagerStatus> create(Provider<PackageManager> packageManagerProvider) {
    return new DevManagerStatus_Factory(packageManagerProvider);
  }
}
