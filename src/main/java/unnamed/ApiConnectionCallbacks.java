/*
 * Merges the connection callbacks and the failure listener into one interface whose defaults do
 * nothing, so an implementer overrides only the events it needs; ApiClient2, for example, leaves
 * suspension to the empty default.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * GoogleApiClient's connection callbacks and connection-failed listener under the one name its
 * callers implement; a callback that an implementer leaves out does nothing.
 */
public interface ApiConnectionCallbacks
        extends GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @Override
    default void onConnected(Bundle connectionHint) {
    }

    @Override
    default void onConnectionSuspended(int cause) {
    }

    @Override
    default void onConnectionFailed(ConnectionResult result) {
    }
}
