/*
 * Forwards a blocking connect to the client it was made for.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.TimeUnit;

/** The connection of an ApiClientImpl, made by initializeConnection. */
public final class ApiConnection {
    private final ApiClientImpl client;

    ApiConnection(ApiClientImpl client) {
        this.client = client;
    }

    public ConnectionResult blockingConnect(TimeUnit unit) {
        // Passes a timeout of 0 in the caller's unit.
        return client.blockingConnect(0L, unit);
    }
}
