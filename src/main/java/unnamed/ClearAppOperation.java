package unnamed;

import android.os.Parcel;

/**
 * Sends one package name under transaction 4, after the inherited status callback stub. A failure
 * becomes the bare Status, as in every ServiceOperation.
 */
final class ClearAppOperation extends ServiceOperation {
   final String packageName;

   public ClearAppOperation(ApiClient client, String packageName) {
      super(client);
      this.packageName = packageName;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      String packageName = this.packageName;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      // A Parcel is read in order, so the package name must follow the callback.
      data.writeString(packageName);
      service.transactOneway(4, data);
   }
}
