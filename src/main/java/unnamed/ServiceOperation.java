package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Base for requests whose reply is only a Status. Each instance owns one StatusCallbackStub built
 * around itself, and on failure the Status itself is returned as the result.
 */
public abstract class ServiceOperation extends CallbackOperation {
   /**
    * One stub per operation, written first into every subclass's parcel.
    */
   protected final StatusCallbackStub request = new StatusCallbackStub(this);

   public ServiceOperation(ApiClient client) {
      super(client);
   }

   @Override
   protected final Result createFailedResult(Status status) {
      return status;
   }
}
