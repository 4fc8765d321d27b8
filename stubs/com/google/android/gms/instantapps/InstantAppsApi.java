// Stand-in for Play services' com.google.android.gms.instantapps.InstantAppsApi, with the
// minified names (f, g, m, n, o, p) that callers use beside the real ones. The stand-in
// implementation is unnamed.TransferSession (InstantApps.INSTANT_APPS_API_IMPL).
package com.google.android.gms.instantapps;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.RoutingOptions;

import java.util.List;

public interface InstantAppsApi {
    PendingResult<InstantAppPreLaunchInfoResult> getInstantAppPreLaunchInfo(GoogleApiClient client, Intent intent);

    PendingResult<GetPermissionsResult> getPermissionsForPackage(GoogleApiClient client, String packageName);

    PendingResult<CheckPermissionResult> checkPermission(GoogleApiClient client, String packageName, String permission);

    PendingResult<Status> setPackagePermission(GoogleApiClient client, String permission, String packageName, int permissionValue);

    PendingResult<OptInInfoResult> getOptInInfo(GoogleApiClient client);

    PendingResult<Status> optIn(GoogleApiClient client, String accountName);

    PendingResult<Status> rejectOptIn(GoogleApiClient client, String accountName);

    PendingResult<PackageInfoResult> setApplicationManifest(GoogleApiClient client, String packageName, byte[] manifest);

    PendingResult<Status> instantAppStarted(GoogleApiClient client, int applicationToken, String session);

    PendingResult<Status> instantAppStopped(GoogleApiClient client, int applicationToken);

    PendingResult<Status> instantAppActivityStarted(GoogleApiClient client, String session, String className, String categories);

    PendingResult<Status> instantAppActivityFinished(GoogleApiClient client, String session, String className, String categories);

    PendingResult<Status> setUserPrefersBrowser(GoogleApiClient client, String host, boolean preference);

    PendingResult<Status> clearRunningInstantAppsState(GoogleApiClient client);

    PendingResult<Status> deleteAllData(GoogleApiClient client, boolean deleteInstalledInstantApps);

    PendingResult<Status> deleteData(GoogleApiClient client, String packageName);

    PendingResult<GetVisitedInstantAppsResult> getVisitedInstantApps(GoogleApiClient client, List<String> packageNames, boolean includeUrls);

    /** getInstantAppPreLaunchInfo with routing options; this form ignores the options. */
    default PendingResult<InstantAppPreLaunchInfoResult> getInstantAppPreLaunchInfo(GoogleApiClient client, Intent intent, RoutingOptions options) {
        return getInstantAppPreLaunchInfo(client, intent);
    }

    /**
     * The icon of a package; this form has no icons to give and completes with API_NOT_CONNECTED
     * (unnamed.TransferSession answers it with its result type).
     */
    default PendingResult<? extends Result> getApplicationIcon(GoogleApiClient client, String packageName) {
        // The client argument is ignored, so this already-completed failure comes back at once
        // whether or not the client is connected, whereas Play services' calls go through the
        // client.
        return PendingResults.immediatePendingResult(new Status(17, "No icon for " + packageName));
    }

    /** getOptInInfo. */
    default PendingResult<OptInInfoResult> f(GoogleApiClient client) {
        return getOptInInfo(client);
    }

    /** getPermissionsForPackage. */
    default PendingResult<GetPermissionsResult> g(GoogleApiClient client, String packageName) {
        return getPermissionsForPackage(client, packageName);
    }

    /** optIn. */
    default PendingResult<Status> m(GoogleApiClient client, String accountName) {
        return optIn(client, accountName);
    }

    /** rejectOptIn. */
    default PendingResult<Status> n(GoogleApiClient client, String accountName) {
        return rejectOptIn(client, accountName);
    }

    /** setApplicationManifest. */
    default PendingResult<PackageInfoResult> o(GoogleApiClient client, String packageName, byte[] manifest) {
        return setApplicationManifest(client, packageName, manifest);
    }

    /** setPackagePermission, with the package before the permission. */
    default PendingResult<Status> p(GoogleApiClient client, String packageName, String permission, int permissionValue) {
        return setPackagePermission(client, permission, packageName, permissionValue);
    }

    interface InstantAppPreLaunchInfoResult extends Result {
        com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo getInstantAppPreLaunchInfo();
    }

    interface GetPermissionsResult extends Result {
    }

    interface CheckPermissionResult extends Result {
    }

    interface OptInInfoResult extends Result {
        com.google.android.gms.instantapps.internal.OptInInfo getOptInInfo();
    }

    interface PackageInfoResult extends Result {
    }

    interface GetVisitedInstantAppsResult extends Result {
    }
}
