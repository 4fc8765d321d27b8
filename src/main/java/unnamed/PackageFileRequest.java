package unnamed;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/**
 * Sends a PackageInfo and a ParcelFileDescriptor under transaction 28, after the inherited status
 * callback stub. As with every ServiceOperation, a failure becomes the bare Status.
 */
public final class PackageFileRequest extends ServiceOperation {
   final PackageInfo packageInfo;
   final ParcelFileDescriptor descriptor;

   public PackageFileRequest(ApiClient client, PackageInfo packageInfo, ParcelFileDescriptor descriptor) {
      super(client);
      this.packageInfo = packageInfo;
      this.descriptor = descriptor;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      PackageInfo packageInfo = this.packageInfo;
      ParcelFileDescriptor descriptor = this.descriptor;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      ParcelUtils.writeParcelable(data, packageInfo);
      // The descriptor is written last. Writing a ParcelFileDescriptor into a Parcel passes the
      // open file across the binder rather than a path.
      ParcelUtils.writeParcelable(data, descriptor);
      service.transactOneway(28, data);
   }
}
