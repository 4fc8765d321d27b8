/*
 * Sends three strings, key, value and extra, under transaction 25, after the inherited status
 * callback stub. The layout is the same as ReportOperation's except for the transaction code.
 */
package unnamed;

import android.os.Parcel;

final class ThreeStringOperation extends ServiceOperation {
   final String key;
   final String value;
   final String extra;

   public ThreeStringOperation(ApiClient client, String key, String value, String extra) {
      super(client);
      this.key = key;
      this.value = value;
      this.extra = extra;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      String key = this.key;
      String value = this.value;
      String extra = this.extra;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, request);
      data.writeString(key);
      data.writeString(value);
      data.writeString(extra);
      service.transactOneway(25, data);
   }
}
