package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.OptInInfo;

/**
 * Requests opt-in info under transaction 13. It sends nothing but a new OptInCallback, which later
 * sets the result on this operation.
 */
final class OptInOperation extends CallbackOperation {
   public OptInOperation(ApiClient client) {
      super(client);
   }

   @Override
   protected final Result createFailedResult(Status status) {
      // A failure still carries a non-null OptInInfo, built from -1 and nulls, so readers of the
      // result get an object rather than null.
      OptInInfo info = new OptInInfo(-1, (String)null, (android.accounts.Account[])null);
      return new OptInResult(status, info);
   }

   @Override
   @lombok.SneakyThrows
   protected final void executeOnService(InstantAppsServiceProxy service) {
      OptInOperation operation = this;
      OptInCallback callback = new OptInCallback(operation);
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      service.transactOneway(13, data);
   }
}
