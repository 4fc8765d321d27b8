/*
 * Checks the Play services package on this device against a minimum version code and turns the
 * outcome into a ConnectionResult-style code. The second method tells which of those codes the
 * user can resolve. Both methods are static and read only PackageManager state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Play services' availability check (GooglePlayServicesUtil) under the name its callers use: the
 * state of the Play services package on this device, as a ConnectionResult code.
 */
public final class PlayServicesUtil {
    static final String GMS_PACKAGE = "com.google.android.gms";

    private PlayServicesUtil() {
    }

    /**
     * SUCCESS when Play services is installed, enabled and at least minVersion; else
     * SERVICE_MISSING, SERVICE_DISABLED or SERVICE_VERSION_UPDATE_REQUIRED.
     */
    public static int checkGooglePlayServices(Context context, int minVersion) {
        PackageInfo info;
        try {
            // Flags 0 asks for basic package info only. A missing package throws
            // NameNotFoundException, which becomes SERVICE_MISSING.
            info = context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        ApplicationInfo app = info.applicationInfo;
        // When applicationInfo is null, the enabled check is skipped and only the version decides.
        if (app != null && !app.enabled) {
            return CommonStatusCodes.SERVICE_DISABLED;
        }
        // An installed version of 11 with a minVersion of 12 gives update required; an equal
        // version passes.
        if (info.versionCode < minVersion) {
            return CommonStatusCodes.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return CommonStatusCodes.SUCCESS;
    }

    /** Whether the user can fix the state: install, enable or update Play services. */
    public static boolean isUserRecoverableError(Context context, int errorCode) {
        // SUCCESS and every other code give false.
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == CommonStatusCodes.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == CommonStatusCodes.SERVICE_DISABLED;
    }
}
