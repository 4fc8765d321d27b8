package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** GoogleApiClient.OnConnectionFailedListener under the name its callers use. */
public interface ApiConnectionFailedListener extends GoogleApiClient.OnConnectionFailedListener {
}
