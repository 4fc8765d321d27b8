/*
 * Asks the service for visited applications under transaction 21, sending a string list and a
 * boolean after a VisitedAppsCallback. The callback sets a ListResultImpl on this operation. A
 * failure yields a StatusResult, whose list is null.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

final class ListVisitedAppsOperation extends CallbackOperation {
   final List apps;
   final boolean includeSystem;

   public ListVisitedAppsOperation(ApiClient client, List apps, boolean includeSystem) {
      super(client);
      this.apps = apps;
      this.includeSystem = includeSystem;
   }

   @Override
   protected final Result createFailedResult(Status status) {
      return new StatusResult(status);
   }

   @lombok.SneakyThrows
   @Override
   protected final void executeOnService(InstantAppsServiceProxy service) {
      ListVisitedAppsOperation operation = this;
      VisitedAppsCallback callback = new VisitedAppsCallback(operation);
      List apps = this.apps;
      boolean includeSystem = this.includeSystem;
      Parcel data = service.obtainData();
      ParcelUtils.writeStrongInterface(data, callback);
      // writeStringList writes a count and then each string, and writes a null list as count -1.
      data.writeStringList(apps);
      ParcelUtils.writeBoolean(data, includeSystem);
      service.transactOneway(21, data);
   }
}
