/*
 * Sends a single int under transaction 8, after the inherited status callback stub. A failure
 * becomes the bare Status.
 */
package unnamed;

import android.os.Parcel;

final class SetFlagOperation extends ServiceOperation {
   final int flag;

   public SetFlagOperation(ApiClient client, int flag) {
      super(client);
      this.flag = flag;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      int flag = this.flag;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      data.writeInt(flag);
      service.transactOneway(8, data);
   }
}
