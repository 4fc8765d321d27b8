package unnamed;

import android.os.Parcel;

/**
 * Sends one package name under transaction 23, after the inherited status callback stub. A failure
 * becomes the bare Status, as defined in ServiceOperation.
 */
final class ReportSingleOperation extends ServiceOperation {
   final String packageName;

   public ReportSingleOperation(ApiClient client, String packageName) {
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
      data.writeString(packageName);
      service.transactOneway(23, data);
   }
}
