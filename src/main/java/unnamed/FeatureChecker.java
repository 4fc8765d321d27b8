/*
 * Answers two device-feature questions from the PackageManager and caches each answer in a static
 * Boolean on the first call, so later calls ignore the Context they pass. Both methods are static
 * synchronized on the class, so the null check and the store cannot interleave.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

public final class FeatureChecker {

    private static Boolean cnGoogleCached;
    private static Boolean servicesUpdaterCached; // cn.google.services & com.google.android.feature.services_updater

    static {
        Pattern.compile(",");
    }

    public static synchronized boolean isServicesUpdaterAvailable(Context context) {
        if(FeatureChecker.servicesUpdaterCached == null) {
            PackageManager packageManager = context.getPackageManager();
            // True only when both features are reported; the && skips the second lookup when the
            // first feature is absent.
            FeatureChecker.servicesUpdaterCached = Boolean.valueOf(packageManager.hasSystemFeature("com.google.android.feature.services_updater") && packageManager.hasSystemFeature("cn.google.services"));
        }

        return FeatureChecker.servicesUpdaterCached.booleanValue();
    }

    public static synchronized boolean isCnGoogleAvailable(Context context) {
        if(FeatureChecker.cnGoogleCached == null) {
            FeatureChecker.cnGoogleCached = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
        }

        return FeatureChecker.cnGoogleCached.booleanValue();
    }
}
