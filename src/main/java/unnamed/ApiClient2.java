/*
 * Queues requests until its single client connects, starting the connection on the first request
 * that finds it unconnected. The waiting list and the connecting flag are guarded by this object's
 * lock. onConnected and onConnectionFailed take the whole list at once and then start or fail each
 * request outside the lock. Suspension is not handled here, so it falls to the empty default of
 * ApiConnectionCallbacks.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.InstantAppsApi;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import dagger.Lazy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared GoogleApiClient for the instant apps API. Requests wait until the client is
 * connected and then run with it; if the connection fails, each waiting request gets onFailure.
 */
public final class ApiClient2 implements ApiConnectionCallbacks {
    public final ApiClient client;
    private final Lazy instantAppsApi;
    /**
     * Requests that arrived while the client was not connected, in arrival order.
     */
    private final List<PendingRequest> waiting = new ArrayList<PendingRequest>();
    /**
     * True from the connect call until a success or failure callback, so connect is called once
     * however many requests wait.
     */
    private boolean connecting;

    public ApiClient2(Context context, Lazy instantAppsApi) {
        this.instantAppsApi = instantAppsApi;
        GoogleApiClientBuilder builder = new GoogleApiClientBuilder(context);
        builder.addApi(InstantApps.API);
        // This object is both the connection callback and the failure listener, which is how
        // queued requests get started or failed.
        builder.addConnectionCallbacks(this);
        builder.addConnectionFailedListener(this);
        this.client = builder.build();
    }

    public InstantAppsApi getInstantAppsApi() {
        return (InstantAppsApi) instantAppsApi.get();
    }

    /** Runs the request with the client now if it is connected, else once it connects. */
    public void runWithClient(PendingRequest request) {
        synchronized (this) {
            if (!client.isConnected()) {
                waiting.add(request);
                if (!connecting) {
                    connecting = true;
                    client.connect();
                }
                return;
            }
        }
        // Runs outside the lock, so a slow start does not hold up other callers that are queueing.
        request.start(client);
    }

    /** runWithClient. */
    public void execute(PendingRequest request) {
        runWithClient(request);
    }

    /** runWithClient. */
    public void enqueue(PendingRequest request) {
        runWithClient(request);
    }

    /** runWithClient. */
    public void f(PendingRequest request) {
        runWithClient(request);
    }

    /**
     * Completes once the client is connected (connecting it if needed), or fails when it cannot
     * connect: what a launch waits for besides its isolated service (IsolatedServiceRunnable).
     */
    public ListenableFuture<Void> getConnectionTimeout() {
        final SettableFuture<Void> connected = SettableFuture.create();
        runWithClient(new PendingRequest() {
            @Override
            public void start(ApiClient apiClient) {
                // Completes the future with null once connected; the future has no time limit of
                // its own.
                connected.set(null);
            }

            @Override
            public void onFailure() {
                connected.setException(new IOException("Cannot connect to the instant apps API"));
            }
        });
        return connected;
    }

    /** Connects the client if needed and throws when that fails. */
    public static void ensureAvailable(ApiClient2 apiClient) throws IOException {
        // Blocks the calling thread until the connection attempt ends; the result's status decides
        // whether an exception is thrown.
        ConnectionResult result = apiClient.client.blockingConnect();
        if (!result.isSuccess()) {
            throw new IOException("Cannot connect to the instant apps API: " + result);
        }
    }

    @Override
    public void onConnected(android.os.Bundle connectionHint) {
        for (PendingRequest request : takeWaiting()) {
            request.start(client);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        for (PendingRequest request : takeWaiting()) {
            request.onFailure();
        }
    }

    private synchronized List<PendingRequest> takeWaiting() {
        // Clearing the flag lets the next unconnected request call connect again, for example
        // after a failure.
        connecting = false;
        // A copy is returned so the callbacks can run over it after the lock is released, while
        // new requests go on filling waiting.
        List<PendingRequest> requests = new ArrayList<PendingRequest>(waiting);
        waiting.clear();
        return requests;
    }
}
