/*
 * Requests the permissions of one package under transaction 9. PermissionsCallback turns the reply
 * into a PackagePermissionsResult on this operation. A failure gives the same result type with
 * null permissions.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class GetPermissionsOperation extends CallbackOperation {
   final String packageName;

   public GetPermissionsOperation(ApiClient client, String packageName) {
      super(client);
      this.packageName = packageName;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      return new PackagePermissionsResult(status, null);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      GetPermissionsOperation operation = this;
      PermissionsCallback callback = new PermissionsCallback(operation);
      String packageName = this.packageName;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      data.writeString(packageName);
      service.transactOneway(9, data);
   }
}
