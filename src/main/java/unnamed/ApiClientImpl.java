/*
 * Keeps the builder's APIs by name and, under its lock, creates its ApiConnection once, the first
 * time a sign-in mode is set. The callback switch and the chosen mode are plain fields that
 * callers read and set.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The GoogleApiClient that GoogleApiClientBuilder builds, with the fields of Play services' client
 * implementation that callers reach: its lock, the chosen sign-in mode, the clients of its APIs,
 * the callback switch and the connection.
 */
public final class ApiClientImpl extends ApiClient {
    /** Sign-in mode for clients that need no sign-in (the only kind the stand-ins have). */
    public static final int SIGN_IN_MODE_NONE = 3;

    public final Lock lock = new ReentrantLock();
    /**
     * Keyed by API name in the builder's order; a second API with the same name replaces the
     * first.
     */
    public final Map<String, Api<?>> clients = new LinkedHashMap<String, Api<?>>();
    public final EventManager eventManager = new EventManager();
    public Integer signInMode;
    public ApiConnection connection;

    ApiClientImpl(GoogleApiClientBuilder builder) {
        super(builder);
        for (Api<?> api : builder.apis) {
            clients.put(api.getName(), api);
        }
    }

    /** The sign-in mode for the given clients: none of the stand-in APIs needs a sign-in. */
    public static Integer selectSignInMode(Collection<?> clients) {
        // The collection is not read: every call gives 3.
        return SIGN_IN_MODE_NONE;
    }

    public void initializeConnection(int mode) {
        // The lock makes the mode write and the one-time creation of connection happen together,
        // so two callers never make two connections.
        lock.lock();
        try {
            // Each call overwrites the mode, while the connection made by the first call stays.
            signInMode = mode;
            if (connection == null) {
                connection = new ApiConnection(this);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void removeConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        unregisterConnectionCallbacks(callbacks);
    }

    /** Switches on the delivery of connection callbacks. */
    public static final class EventManager {
        /**
         * Volatile so that once enable runs on one thread, other threads read true.
         */
        volatile boolean enabled;

        public void enable() {
            enabled = true;
        }
    }
}
