/*
 * Asks the service to route an Intent with RoutingOptions under transaction 32. The
 * PreLaunchInfoCallback, written first, sets a PreLaunchInfoResult on this request.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.RoutingOptions;

final class RouteRequest extends CallbackOperation {
   final Intent intent;
   final RoutingOptions options;

   public RouteRequest(ApiClient client, Intent intent, RoutingOptions options) {
      super(client);
      this.intent = intent;
      this.options = options;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      // On failure the result carries the status and null pre-launch info.
      return new PreLaunchInfoResult(status, null);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      RouteRequest operation = this;
      PreLaunchInfoCallback callback = new PreLaunchInfoCallback(operation);
      Intent intent = this.intent;
      RoutingOptions options = this.options;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      // The Intent and then the options follow the callback, and the parcel is read back in that
      // same order.
      ParcelUtils.writeParcelable(data, intent);
      ParcelUtils.writeParcelable(data, options);
      service.transactOneway(32, data);
   }
}
