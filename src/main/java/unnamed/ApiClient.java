package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** GoogleApiClient under the name its callers use. */
public abstract class ApiClient extends GoogleApiClient {
    protected ApiClient(GoogleApiClient.Builder builder) {
        super(builder);
    }

    /** unregisterConnectionCallbacks. */
    public abstract void removeConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks);
}
