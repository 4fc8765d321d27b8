/*
 * Holds the permissions call's status and Permissions. Only getStatus comes from the interface, so
 * callers cast to this class to reach the permissions, as PermissionRationaleCallback does.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.Permissions;

/** The result of InstantAppsApi.getPermissionsForPackage: the status and the package's permissions. */
public final class PackagePermissionsResult implements InstantAppsApi.GetPermissionsResult {
    public final Status status;
    public final Permissions permissions;
    public final Permissions permissionResults;

    public PackagePermissionsResult(Status status, Permissions permissions) {
        this.status = status;
        this.permissions = permissions;
        // permissionResults is the same object as permissions, a second name for it.
        this.permissionResults = permissions;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
