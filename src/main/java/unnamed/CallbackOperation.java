/*
 * Base for instant apps API calls. doExecute takes the connected client, gets its bound service
 * proxy and passes it to the subclass's executeOnService, which writes and sends the request.
 */
package unnamed;

import android.content.Context;

abstract class CallbackOperation extends ApiOperation {
   public CallbackOperation(ApiClient client) {
      super(InstantAppsApis.API, client);
   }

   @Override
   protected final void doExecute(ApiResult result) {
      ServiceClient client = (InstantAppsServiceClient)result;
      Context context = client.context;
      this.executeOnService((InstantAppsServiceProxy)client.getService());
   }

   // Writes the request to the bound instant apps service.
   protected abstract void executeOnService(InstantAppsServiceProxy service);
}
