/*
 * A client that never binds. connect only posts a SERVICE_MISSING result to the failure listener,
 * isConnected always returns false, disconnect does nothing and getService throws. The connection
 * callbacks passed in are not stored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * The client of Play services' instant apps service (a GmsClient). This build does not bind Play
 * services' service (the instant apps API is answered in process by TransferSession), so a
 * connection attempt reports SERVICE_MISSING to the failure listener on the client's looper.
 */
public class ServiceClient implements ClientInterface {
    public final Context context;
    private final Handler handler;
    private final ApiConnectionCallbacks connectionFailedListener;

    public ServiceClient(Context context, Looper looper, ConnectionListener connectionCallbacks,
            ApiConnectionCallbacks connectionFailedListener) {
        this.context = context;
        // A null looper falls back to the main looper, so failure callbacks then run there.
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.connectionFailedListener = connectionFailedListener;
    }

    @Override
    public void connect() {
        if (connectionFailedListener != null) {
            // Posted rather than called directly, so the listener runs after connect returns, even
            // when connect is called on that same looper. With no listener, the attempt is silent.
            handler.post(() -> connectionFailedListener.onConnectionFailed(
                    new ConnectionResult(ConnectionResult.SERVICE_MISSING)));
        }
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    /** The bound service; there is none, as this client never connects. */
    public Object getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
