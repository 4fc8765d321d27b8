/*
 * Sends a package name, a name and an int level under transaction 11, after the inherited status
 * callback stub.
 */
package unnamed;

import android.os.Parcel;

final class ExtraRequest extends ServiceOperation {
   final String packageName;
   final String name;
   final int level;

   public ExtraRequest(ApiClient client, String packageName, String name, int level) {
      super(client);
      this.packageName = packageName;
      this.name = name;
      this.level = level;
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      StatusCallbackStub request = this.request;
      String packageName = this.packageName;
      String name = this.name;
      int level = this.level;
      Parcel data = service.obtainData();
      // Parcel values are read back in the order they were written, so the order callback,
      // packageName, name, level must be kept.
      ParcelUtils.writeStrongInterface(data, request);
      data.writeString(packageName);
      data.writeString(name);
      data.writeInt(level);
      service.transactOneway(11, data);
   }
}
