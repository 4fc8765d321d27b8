/*
 * Sends an int level and then a reason string under transaction 7, after the inherited status
 * callback stub.
 */
package unnamed;

import android.os.Parcel;

final class SetLevelReasonOperation extends ServiceOperation {
   final int level;
   final String reason;

   public SetLevelReasonOperation(ApiClient client, int level, String reason) {
      super(client);
      this.level = level;
      this.reason = reason;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      int level = this.level;
      String reason = this.reason;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      // The level is written before the reason, and the parcel is read back in that same order.
      data.writeInt(level);
      data.writeString(reason);
      service.transactOneway(7, data);
   }
}
