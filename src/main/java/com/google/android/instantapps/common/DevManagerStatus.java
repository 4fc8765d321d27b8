package com.google.android.instantapps.common;

import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Utility class for managing the status of the developer manager app.
 */
public class DevManagerStatus {
  private final PackageManager packageManager;

  @Inject
  public DevManagerStatus(PackageManager packageManager) {
    this.packageManager = packageManager;
  }

  /**
   * Checks if dev manager is installed or not.
   */
  public boolean isDevManagerInstalled() {
    try {
      // Only whether the package exists matters, so flags are 0. A missing package throws
      // NameNotFoundException, which means not installed.
      packageManager.getPackageInfo("com.google.android.instantapps.devman", 0);
      return true;
    } catch (PackageManager.NameNotFoundException ignored) {
      return false;
    }
  }
}
