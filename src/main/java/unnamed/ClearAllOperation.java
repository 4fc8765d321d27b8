package unnamed;

import android.os.Parcel;

/**
 * Sends transaction 14 with no arguments beyond the inherited status callback stub. A failure
 * becomes the bare Status, as in ServiceOperation.
 */
final class ClearAllOperation extends ServiceOperation {
   public ClearAllOperation(ApiClient client) {
      super(client);
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      service.transactOneway(14, data);
   }
}
