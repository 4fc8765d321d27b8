/*
 * Adds a synchronous enqueue and a renamed callback removal to GoogleApiClient.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** GoogleApiClient under the name its callers use. */
public abstract class ApiClient extends GoogleApiClient {
    protected ApiClient(GoogleApiClient.Builder builder) {
        super(builder);
    }

    /** Runs the call with this client and returns it, to wait for or to receive its result. */
    public <T extends PhenotypeRequest<?>> T enqueue(T request) {
        // run is called on the caller's thread before returning, and the same object comes back
        // with its own type T.
        request.run();
        return request;
    }

    /** unregisterConnectionCallbacks. */
    public abstract void removeConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks);
}
