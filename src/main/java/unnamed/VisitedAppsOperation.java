/*
 * Sends one package name under transaction 20, after the inherited status callback stub. A failure
 * becomes the bare Status through ServiceOperation.
 */
package unnamed;

import android.os.Parcel;

final class VisitedAppsOperation extends ServiceOperation {
   final String packageName;

   public VisitedAppsOperation(ApiClient client, String packageName) {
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
      service.transactOneway(20, data);
   }
}
