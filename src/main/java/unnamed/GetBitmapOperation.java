package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Requests a bitmap by name under transaction 33. A BitmapCallback tied to this operation is
 * written first and later sets a BitmapResultImpl.
 */
final class GetBitmapOperation extends CallbackOperation {
   final String name;

   public GetBitmapOperation(ApiClient client, String name) {
      super(client);
      this.name = name;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      // On failure the result carries the status and a null bitmap.
      return new BitmapResultImpl(status, null);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      GetBitmapOperation operation = this;
      // Each execution builds a new callback, so a reply is tied to this particular operation.
      BitmapCallback callback = new BitmapCallback(operation);
      String name = this.name;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      data.writeString(name);
      service.transactOneway(33, data);
   }
}
