/*
 * Handles the Status returned after changing a package permission: when status.c() is false it
 * logs "setPackagePermission failed: " with the status field h and finishes the fragment's a();
 * otherwise it does nothing.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class PackagePermissionCallback implements ResultConsumer {
  public final AppPermissionsFragment fragment;

  public PackagePermissionCallback(AppPermissionsFragment appPermissionsFragment) {
    this.fragment = appPermissionsFragment;
  }

  @Override
  public final void accept(Object result) {
    AppPermissionsFragment appPermissionsFragment = this.fragment;
    Status status = (Status) result;
    if (!status.c()) {
      String message = String.valueOf(status.h);
      Log.e("AppPermissionsFragment", message.length() != 0 ? "setPackagePermission failed: ".concat(message) : new String("setPackagePermission failed: "));
      appPermissionsFragment.a().finish();
    }
  }
}
