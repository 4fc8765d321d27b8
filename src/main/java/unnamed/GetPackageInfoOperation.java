package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Requests package info for a package name and a digest byte array under transaction 18. The
 * PackageInfoCallback, written first, delivers a ManifestResult. A failure produces a
 * ManifestResult with a null PackageInfo.
 */
final class GetPackageInfoOperation extends CallbackOperation {
   final String packageName;
   final byte[] digest;

   public GetPackageInfoOperation(ApiClient client, String packageName, byte[] digest) {
      super(client);
      this.packageName = packageName;
      this.digest = digest;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      return new ManifestResult(status, null);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      GetPackageInfoOperation operation = this;
      PackageInfoCallback callback = new PackageInfoCallback(operation);
      String packageName = this.packageName;
      byte[] digest = this.digest;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      data.writeString(packageName);
      // writeByteArray writes the length before the bytes and writes a null array as length -1, so
      // null and empty digests stay distinct.
      data.writeByteArray(digest);
      service.transactOneway(18, data);
   }
}
