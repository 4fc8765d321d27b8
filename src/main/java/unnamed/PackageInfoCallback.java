package unnamed;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.api.Status;

/**
 * Wraps the package-info reply's Status and PackageInfo in a ManifestResult and sets it on the
 * owning GetPackageInfoOperation.
 */
final class PackageInfoCallback extends InstantAppsCallbacksStub {
   final GetPackageInfoOperation owner;

   public PackageInfoCallback(GetPackageInfoOperation owner) {
      this.owner = owner;
   }

   @Override
   public final void onPackageInfo(Status status, PackageInfo info) {
      this.owner.setResult(new ManifestResult(status, info));
   }
}
