/*
 * Decides what getCallEnforcement returns for a call to the provider at CONTENT_AUTHORITY: 0 only
 * when the extras name the calling app's own package and the method is one of the two named here,
 * and 1 in every other case.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

public final class PhoneskyPreregistrationStatusProviderWhitelist extends ContentProviderWhitelist {

  public static final String CONTENT_AUTHORITY =
      "com.google.android.finsky.preregistrationstatusapi.preregistrationstatusprovider";

  static final String METHOD_GET_PREREGISTRATION_AVAILABILITY = "getPreregistrationAvailability";
  static final String METHOD_GET_CURRENT_USER_PREREGISTRATION_STATUS =
      "getCurrentUserPreregistrationStatus";

  static final String PACKAGE_NAME_BUNDLE_KEY = "package.name";

  private static final Logger logger =
      new Logger("PhoneskyPreregistrationStatusProviderWhitelist");

  @Override
  public int getCallEnforcement(String method, String arg, Bundle extras, PackageInfo callingApp) {
    // Null extras, or extras that are Bundle.EMPTY, fall through to the final return of 1.
    if (extras != null && !Bundle.EMPTY.equals(extras)) {
      String packageName = extras.getString(PACKAGE_NAME_BUNDLE_KEY);
      // The package check comes before the method check, so an app "x" whose extras carry "y", or
      // carry no package at all, gets a warning and 1 for any method.
      if (packageName == null || !packageName.equals(callingApp.packageName)) {
        logger.warning("Unexpected package in extras. Should be %s", callingApp.packageName);
        return 1;
      }
      // Check method
      if (METHOD_GET_PREREGISTRATION_AVAILABILITY.equals(method)) {
        return 0;
      } else if (METHOD_GET_CURRENT_USER_PREREGISTRATION_STATUS.equals(method)) {
        return 0;
      } else {
        return 1;
      }
    }
    return 1;
  }
}
