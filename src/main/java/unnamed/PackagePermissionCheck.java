/*
 * Runs one blocking permission check for a package through an API client and returns the outcome
 * as an Integer. It uses -1 when the call's status fails its c() check, which the code logs as a
 * failed call.
 */
package unnamed;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import java.util.concurrent.TimeUnit;

public final class PackagePermissionCheck implements ApiClientFunction {
    final PermissionChecker checker;
    final PackageInfo packageInfo;
    final String packageName;

    public PackagePermissionCheck(PermissionChecker permissionChecker, PackageInfo packageInfo, String str) {
        this.checker = permissionChecker;
        this.packageInfo = packageInfo;
        this.packageName = str;
    }

    @Override
    public final Object apply(Object obj) {
        ApiClient apiClient = (ApiClient) obj;
        // Fails fast with NullPointerException if no client was passed.
        apiClient.getClass();
        // Blocks the calling thread for up to 10 seconds waiting for the result. The first
        // argument is the package name taken from packageInfo, and the second is the separately
        // stored packageName string.
        CheckPermissionResult checkPermissionResult = (CheckPermissionResult) this.checker.instantAppsApi.checkPermission(apiClient, this.packageInfo.packageName, this.packageName).await(10L, TimeUnit.SECONDS);
        Status status = checkPermissionResult.getStatus();
        Integer integer;
        if (!status.c()) {
            PermissionChecker.logStatusError("checkPermission call failed.", status);
            integer = -1;
        } else {
            integer = checkPermissionResult.result;
        }
        return integer;
    }
}
