/*
 * An immutable pair of the call's Status and its permission value, handed to InstantAppsApi
 * callers.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;

/** The result of InstantAppsApi.checkPermission: the status and the permission state (0 granted, -1 denied). */
public final class CheckPermissionResult implements InstantAppsApi.CheckPermissionResult {
    public final Status status;
    /**
     * Nothing checks this value, so numbers other than 0 and -1 pass through unchanged.
     */
    public final int result;

    public CheckPermissionResult(Status status, int result) {
        this.status = status;
        this.result = result;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
