/*
 * Asks the service for the permission level of one package and permission, sent as transaction 10.
 * The reply comes through a PermissionCheckCallback, which sets a CheckResult on this operation.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class CheckPermissionOperation extends CallbackOperation {
   final String packageName;
   final String permission;

   public CheckPermissionOperation(ApiClient client, String packageName, String permission) {
      super(client);
      this.packageName = packageName;
      this.permission = permission;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      String statusText = String.valueOf(status);
      String text = statusText;
      // The capacity is the exact combined length of the two parts, so the builder never has to
      // grow.
      StringBuilder builder = new StringBuilder(text.length() + "checkPermission failure. Status: ".length());
      builder.append("checkPermission failure. Status: ");
      builder.append(text);
      String message = builder.toString();
      Log.w("InstantAppsApi", message);
      // After the status is logged, a failure becomes a CheckResult with level -1 rather than a
      // result that carries the status.
      return new CheckResult(-1);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      CheckPermissionOperation operation = this;
      // The callback is written first, then the package name, then the permission. The result
      // reaches this operation through the callback's setResult, not through this void method.
      PermissionCheckCallback callback = new PermissionCheckCallback(operation);
      String packageName = this.packageName;
      String permission = this.permission;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      data.writeString(packageName);
      data.writeString(permission);
      service.transactOneway(10, data);
   }
}
