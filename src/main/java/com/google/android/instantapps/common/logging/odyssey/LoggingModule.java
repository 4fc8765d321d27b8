/*
 * Provider methods that the generated factories call, each computed fresh from the Context passed
 * in. Version codes come from PackageManager through versionCode, which turns a missing package
 * into 0. The user agent is built from the supervisor's package name, its version code and the
 * platform's http.agent property.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.common.DevManagerStatus;

/**
 * Provides the values the supervisor's logging contexts are made from: whether the developer
 * manager is installed, the supervisor's and the Play Store's version codes, the opt-in count file
 * and the pseudonymous id api; and the synchronous form of a logging context.
 */
public class LoggingModule {
  boolean provideIsDevmanInstalled(DevManagerStatus devManagerStatus) {
    return devManagerStatus.isDevManagerInstalled();
  }

  /** The installed version of this package; 0 when it cannot be read. */
  Integer provideSupervisorVersionCode(Context context) {
    return versionCode(context, context.getPackageName());
  }

  /** The installed version of the Play Store; 0 when it is not installed. */
  Integer providePhoneskyVersionCode(Context context) {
    return versionCode(context, "com.android.vending");
  }

  SharedPreferences provideOptInCountFile(Context context) {
    // MODE_PRIVATE makes the file readable only by this app. Renaming it would open a different
    // file, and counts stored earlier would not be seen.
    return context.getSharedPreferences(
        "com.google.android.instantapps.supervisor.BaseUrlHandler.optInCount", Context.MODE_PRIVATE);
  }

  /** The Play services client has no pseudonymous id service to talk to here. */
  PseudonymousIdApi providePseudonymousIdApi() {
    return new PseudonymousIdApi() {};
  }

  /** A context that writes each event on the calling thread, for callers that exit right after. */
  BaseLoggingContext providesSynchronousBaseLoggingContext(BaseLoggingContext context) {
    // Only BaseLoggingContextImpl has a synchronous form. Any other implementation is returned
    // unchanged and keeps its own threading.
    return context instanceof BaseLoggingContextImpl
        ? ((BaseLoggingContextImpl) context).synchronous()
        : context;
  }

  /** The user agent of the log uploads: this package and its version, then the platform's agent. */
  String provideUserAgentString(Context context) {
    // For example, a package at version 42 gives its name followed by "/42 ", then the agent.
    return context.getPackageName() + "/" + provideSupervisorVersionCode(context) + " "
        + System.getProperty("http.agent");
  }

  /** The installed versionCode of the package, or 0 when it is not installed. */
  static int versionCode(Context context, String packageName) {
    try {
      // Flags 0 asks only for the basic PackageInfo, which is enough to read versionCode.
      return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package becomes 0 instead of an exception, so callers get a value whether or not
      // the package is installed.
      return 0;
    }
  }
}
