package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/** GoogleApiClient.ConnectionCallbacks under the name its callers use. */
public interface ConnectionListener extends GoogleApiClient.ConnectionCallbacks {
}
