/*
 * Static logging helpers: a shared Logger, a factory for the logging component, and a lookup of an
 * installed package's version code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.Logger;

public final class LoggingModule {

    public static final Logger logger = new Logger("LoggingModule");

    static LoggingComponent getLoggingComponent() {
        return DefaultLoggingComponent.create();
    }

	/**
	 * Returns 0 when the package isn't installed, so callers can't tell an absent package from one
	 * that reports version 0.
	 */
	public static int getVersionCode(Context packageContext, String mAppPackageName) {
        try {
            PackageManager packageManager = packageContext.getPackageManager();
            return packageManager.getPackageInfo(mAppPackageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
