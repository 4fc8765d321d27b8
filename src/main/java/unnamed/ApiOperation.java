/*
 * A pending result for one call on one API; subclasses make the call in doExecute.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Play services' BaseImplementation.ApiMethodImpl under the name its callers use: a call of one API,
 * made with that API's connected client; its result is then pending here.
 */
public abstract class ApiOperation extends BasePendingResult<Result> {
    /**
     * ApiQueue reads this API's name for its failure message.
     */
    protected final ApiDescriptor api;
    /**
     * The client the operation was made for.
     */
    protected final ApiClient client;

    protected ApiOperation(ApiDescriptor api, ApiClient client) {
        this.api = api;
        this.client = client;
    }

    /** Makes the call with the API's connected client. */
    protected abstract void doExecute(ApiResult result) throws RemoteException;
}
