/*
 * Receives the asynchronous result of a package-permissions query and steers a
 * GrantPermissionsTrampoline. When the status's c() check is true, it stores the returned
 * permission results on the trampoline and lets it continue; otherwise it logs the failed call
 * with its status and ends the trampoline without grants.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;

public final class GrantPermissionsResultCallback implements ResultCallback {
    final GrantPermissionsTrampoline trampoline;

    public GrantPermissionsResultCallback(GrantPermissionsTrampoline grantPermissionsTrampoline) {
        this.trampoline = grantPermissionsTrampoline;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        // The cast assumes the query delivers a PackagePermissionsResult; any other Result type
        // throws ClassCastException here, before either branch runs.
        PackagePermissionsResult packagePermissionsResult = (PackagePermissionsResult) result;
        if (packagePermissionsResult.status.c()) {
            GrantPermissionsTrampoline grantPermissionsTrampoline = this.trampoline;
            // The results are stored first so they are already on the trampoline when
            // launchResultsOrFinish() is called.
            grantPermissionsTrampoline.permissionResults = packagePermissionsResult.permissionResults;
            grantPermissionsTrampoline.launchResultsOrFinish();
        } else {
            GrantPermissionsTrampoline.logger.warn("getPackagePermissions(..) call failed! %s", packagePermissionsResult.status);
            this.trampoline.finishWithoutGrants();
        }
    }
}
