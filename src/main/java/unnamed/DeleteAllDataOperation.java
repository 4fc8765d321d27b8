/*
 * Sends a fixed true flag under transaction 15, after the inherited status callback stub.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

final class DeleteAllDataOperation extends ServiceOperation {
   public DeleteAllDataOperation(ApiClient client) {
      super(client);
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      // An IllegalStateException raised while building or sending the parcel is logged and not
      // rethrown. Other exceptions still propagate through SneakyThrows.
      try {
         StatusCallbackStub request = this.request;
         Parcel data = service.obtainData();
         ParcelUtils.writeStrongInterface(data, request);
         ParcelUtils.writeBoolean(data, true);
         service.transactOneway(15, data);
         return;
      } catch (IllegalStateException e) {
         Log.e("InstantAppsApi", "deleteAllData failure.", e);
         return;
      }
   }
}
