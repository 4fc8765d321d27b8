package unnamed;

import android.os.Parcel;

/**
 * Sends a package name and a boolean under transaction 24, after the inherited status callback
 * stub.
 */
final class ClearCacheOperation extends ServiceOperation {
   final String packageName;

   public ClearCacheOperation(ApiClient client, String packageName) {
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
      // The flag is always written as true; this class gives callers no way to send false.
      ParcelUtils.writeBoolean(data, true);
      service.transactOneway(24, data);
   }
}
