/*
 * Extends ApiClient with an enqueue that fails each operation at once.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Play services' call queue of a GoogleApi (ClientCore) under the name its callers use: the client
 * a call is made with once the API's service is connected. This build binds no Play services
 * service (see ServiceClient), so a call is never made: it completes with its failed result,
 * API_NOT_CONNECTED.
 */
public final class ApiQueue extends ApiClient {
    /**
     * The client is built with this one API added.
     */
    ApiQueue(Context context, Api api) {
        super(new GoogleApiClient.Builder(context).addApi(api));
    }

    public <T extends ApiOperation> T enqueue(T operation) {
        // doExecute is never called: the status goes straight to the operation, so anyone waiting
        // on it or holding a result callback gets API_NOT_CONNECTED at once.
        operation.setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "No Play services connection for " + operation.api.getName()));
        // The same operation comes back so the caller keeps its own type.
        return operation;
    }

    @Override
    public void removeConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        unregisterConnectionCallbacks(callbacks);
    }
}
