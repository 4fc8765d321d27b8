/*
 * Answers permission checks from instant apps by combining the app's manifest, PermissionRegistry
 * and a query over a blocking Play services connection. checkPermission accepts only checks an app
 * makes about its own uid, looks up its package, and hands off to checkPermissionForPackage. That
 * method fixes the 0/-1 answer for each outcome and lets resolvePermission pick among them.
 * resolvePermission connects only for requested, known, dangerous permissions, must then run off
 * the main thread, and disconnects after every connection attempt.
 */
package com.google.android.instantapps.supervisor.permissions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;

import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.ApiClientFunction;
import unnamed.ApiClientImpl;
import unnamed.ApiConnection;
import unnamed.Checks;
import unnamed.GoogleApiClientBuilder;
import unnamed.Inject;
import unnamed.InstantAppsApis;
import unnamed.PermissionRegistry;
import unnamed.PackagePermissionCheck;

public class PermissionChecker {
    public static final Logger logger = new Logger("PermissionChecker");

    private final Context context;
    private final PackageDataManager packageDataManager;
    public final InstantAppsApi instantAppsApi;

    /**
     * Returns false when the manifest requests nothing. A null entry in the array would throw.
     */
    private static boolean hasRequestedPermission(PackageInfo packageInfo, String permission) {
        if (packageInfo.requestedPermissions == null) {
            return false;
        } else {
            String[] requested = packageInfo.requestedPermissions;
            int count = requested.length;

            for (int i = 0; i < count; ++i) {
                String perm = requested[i];
                if (perm.equals(permission)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns 0 for granted and -1 otherwise, matching PackageManager's values. Any uid other than
     * the binder caller's gets -1, so one app cannot query another's permissions.
     */
    public final int checkPermission(int uid, String permission) {
        int callingUid = Binder.getCallingUid();
        if (uid != callingUid) {
            logger.error("Mismatch between uid %d and calling uid %d. Only self-permission checks are"
                    + " supported for instant apps.", uid, callingUid);
            return -1;
        } else {
            PackageInfoWrapper pi = packageDataManager.getPackageInfoForUid(uid);
            if (pi == null) {
                logger.error("Internal error. No PackageInfo found for instant app uid %d", uid);
                return -1;
            } else {
                return checkPermissionForPackage(pi.getPackageInfo(), permission);
            }
        }
    }

    /**
     * Throws SecurityException unless the binder caller holds the permission (the check the
     * telephony registry handler makes inline).
     */
    public final void enforceCallingPermission(String permission) {
        // The caller's own uid is passed, so the uid match in checkPermission always holds here.
        int uid = Binder.getCallingUid();
        if (checkPermission(uid, permission) != 0) {
            logger.log("enforceCallingPermission: permission %s denied", permission);
            throw new SecurityException("uid " + uid + " does not have " + permission + ".");
        }
    }

    /**
     * Answers -1 for unrequested, unknown or unreachable cases and 0 for non-dangerous ones;
     * otherwise PackagePermissionCheck decides. Its result must be an Integer or the cast throws.
     */
    public final int checkPermissionForPackage(PackageInfo packageInfo, String permission) {
        Integer integer = -1;
        return (Integer) resolvePermission(packageInfo, permission, integer, integer, 0, integer,
                new PackagePermissionCheck(this, packageInfo, permission));
    }

    public final Object resolvePermission(PackageInfo packageInfo, String permission, Object
            defaultForUnrequested, Object defaultForUnknown, Object
                                                  defaultForNonDangerousOrGranted, Object defaultForCouldntConnectToGMSCore, ApiClientFunction clientFunction) {
        // Requesting ACCESS_FINE_LOCATION covers ACCESS_COARSE_LOCATION. Example: a manifest
        // listing only fine location still sends a coarse check on to the registry checks.
        if (hasRequestedPermission(packageInfo, permission) || permission.equals("android.permission.ACCESS_COARSE_LOCATION")
                && hasRequestedPermission(packageInfo, "android.permission.ACCESS_FINE_LOCATION")) {
            if (!PermissionRegistry.isKnownPermission(permission)) {
                return defaultForUnknown;
            } else if (PermissionRegistry.isNonDangerousPermission(permission)) {
                return defaultForNonDangerousOrGranted;
            } else {
                GoogleApiClientBuilder builder = new GoogleApiClientBuilder(context);
                builder.addApi(InstantAppsApis.API);
                ApiClient googleApiClient = builder.build();
                TimeUnit unit = TimeUnit.SECONDS;
                // Only the dangerous-permission path blocks, so only that path rejects the main
                // thread here.
                Checks.checkState(Looper.myLooper() != Looper.getMainLooper(),
                        "blockingConnect must not be called on the UI thread");
                Checks.checkNotNull(unit, "TimeUnit must not be null");

                // Blocking connect, performed on the client implementation while holding its lock.
                ApiClientImpl clientImpl = (ApiClientImpl) googleApiClient;
                // Choosing the sign-in mode, initializing the connection and connecting all happen
                // under the client's lock, so the mode chosen is the one the connection is built
                // with.
                clientImpl.lock.lock();
                ConnectionResult connectionResult;
                try {
                    Integer signInMode = clientImpl.signInMode;
                    if (signInMode == null) {
                        clientImpl.signInMode = ApiClientImpl.selectSignInMode(clientImpl.clients.values());
                    } else if (signInMode.intValue() == 2) {
                        throw new IllegalStateException("Cannot call blockingConnect() when sign-in mode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                    }

                    Integer mode = clientImpl.signInMode;
                    Checks.checkNotNull(mode);
                    int modeValue = mode;
                    clientImpl.initializeConnection(modeValue);
                    clientImpl.eventManager.enable();
                    ApiConnection connection = clientImpl.connection;
                    Checks.checkNotNull(connection);
                    connectionResult = connection.blockingConnect(unit);
                } finally {
                    clientImpl.lock.unlock();
                }

                Object result;
                try {
                    // On failure the error code and message are logged, with a null message shown
                    // as empty, and the caller's default is returned.
                    if (!connectionResult.c()) {
                        String msg = connectionResult.e;
                        if (msg == null) {
                            msg = "";
                        }

                        logger.error("Failed to connect to Google Play Services. Error %d. %s",
                                connectionResult.c, msg);
                        result = defaultForCouldntConnectToGMSCore;
                        return result;
                    }

                    result = clientFunction.apply(googleApiClient);
                } finally {
                    // Runs on every path after connecting, including the failure return and an
                    // exception from the function.
                    googleApiClient.disconnect();
                }

                return result;
            }
        } else {
            String packageName = packageInfo.packageName;
            // The permission is neither requested nor covered by fine location.
            return defaultForUnrequested;
        }
    }


    @Inject
    public PermissionChecker(Context context, PackageDataManager packageDataManager,
                             InstantAppsApi instantAppsApi) {
        this.context = context;
        this.packageDataManager = packageDataManager;
        this.instantAppsApi = instantAppsApi;
    }

    /**
     * Logs the tag with the status code and message, using an empty string for a null message.
     */
    public static void logStatusError(String tag, Status status) {
        String msg = status.h;
        if (msg == null) {
            msg = "";
        }

        logger.error("%s Error %d. %s", tag, status.g, msg);
    }

    /**
     * Linear search with exact string matching. A null array, or a null element reached before a
     * match, throws NullPointerException.
     */
    public static boolean containsPermission(String[] permissions, String permission) {
        String[] candidates = permissions;
        int count = permissions.length;

        for (int i = 0; i < count; ++i) {
            String p = candidates[i];
            if (p.equals(permission)) {
                return true;
            }
        }

        return false;
    }
}
