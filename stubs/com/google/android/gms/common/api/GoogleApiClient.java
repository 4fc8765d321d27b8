// Stand-in for Play services' com.google.android.gms.common.api.GoogleApiClient. There is no Play
// services process to bind: every API is answered in this process by its stand-in, so connecting
// always succeeds and the callbacks run on the main looper.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class GoogleApiClient {
    private final Context context;
    private final Set<Api<?>> apis;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    protected GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.apis = new LinkedHashSet<Api<?>>(builder.apis);
        this.connectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.connectionCallbacks);
        this.failedListeners = new ArrayList<OnConnectionFailedListener>(builder.failedListeners);
    }

    public Context getContext() {
        return context;
    }

    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    public boolean hasConnectedApi(Api<?> api) {
        return isConnected() && apis.contains(api);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Always false in this stub, since connect() marks the client connected at once; Play
     * services' client returns true while a connection is under way.
     */
    public boolean isConnecting() {
        return false;
    }

    /** Connects; the connection callbacks run on the main looper. */
    public void connect() {
        if (markConnected()) {
            List<ConnectionCallbacks> callbacks = connectionCallbacksNow();
            handler.post(() -> notifyConnected(callbacks));
        }
    }

    public ConnectionResult blockingConnect() {
        if (markConnected()) {
            List<ConnectionCallbacks> callbacks = connectionCallbacksNow();
            handler.post(() -> notifyConnected(callbacks));
        }
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    /**
     * The timeout is ignored here: the stub never waits, so the call returns SUCCESS at once.
     */
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return blockingConnect();
    }

    public synchronized void disconnect() {
        connected = false;
    }

    public void reconnect() {
        disconnect();
        connect();
    }

    /** Like Play services' client: a listener added to a connected client hears onConnected too. */
    public synchronized void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks.add(callbacks);
        if (connected) {
            handler.post(() -> {
                synchronized (this) {
                    if (!connected || !connectionCallbacks.contains(callbacks)) {
                        return;
                    }
                }
                callbacks.onConnected(null);
            });
        }
    }

    public synchronized void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks.remove(callbacks);
    }

    public synchronized void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("connected=").println(isConnected());
        writer.append(prefix).append("apis=").println(apis);
    }

    private synchronized boolean markConnected() {
        if (connected) {
            return false;
        }
        connected = true;
        return true;
    }

    /** Tells the listeners registered when the connection was made (later ones are told on registering). */
    private void notifyConnected(List<ConnectionCallbacks> callbacks) {
        synchronized (this) {
            if (!connected) {
                return;
            }
        }
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    private synchronized List<ConnectionCallbacks> connectionCallbacksNow() {
        return new ArrayList<ConnectionCallbacks>(connectionCallbacks);
    }

    public interface ConnectionCallbacks {
        int CAUSE_SERVICE_DISCONNECTED = 1;
        int CAUSE_NETWORK_LOST = 2;

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        final Context context;
        final Set<Api<?>> apis = new LinkedHashSet<Api<?>>();
        final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<ConnectionCallbacks>();
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();
        protected boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /** The client connects as soon as it is built, as for a started activity. */
        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            // The activity is ignored in this stub, so the client is never disconnected when the
            // activity stops, unlike Play services' auto-managed client, which connects on the
            // activity's start and disconnects on its stop.
            autoManage = true;
            return addOnConnectionFailedListener(listener);
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(this) {};
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
