package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.Permissions;

/**
 * Wraps the reply's Status and Permissions in a PackagePermissionsResult and sets it on the
 * GetPermissionsOperation that created this callback.
 */
final class PermissionsCallback extends InstantAppsCallbacksStub {
   final GetPermissionsOperation owner;

   public PermissionsCallback(GetPermissionsOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onPermissions(Status status, Permissions permissions) {
      this.owner.setResult(new PackagePermissionsResult(status, permissions));
   }
}
