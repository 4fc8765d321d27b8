/*
 * Sends three strings, in the order key, value, extra, under transaction 26, after the inherited
 * status callback stub. ThreeStringOperation writes the same layout under transaction 25.
 */
package unnamed;

import android.os.Parcel;

final class ReportOperation extends ServiceOperation {
   final String key;
   final String value;
   final String extra;

   public ReportOperation(ApiClient client, String key, String value, String extra) {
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
      // The callback must be written first and the strings in this order, since the parcel is read
      // in the order it is written.
      ParcelUtils.writeStrongInterface(data, request);
      data.writeString(key);
      data.writeString(value);
      data.writeString(extra);
      service.transactOneway(26, data);
   }
}
