// Stand-in for Cronet's org.chromium.net.CronetEngine (cronet-api AAR): an engine whose requests
// go over java.net.HttpURLConnection. HTTP/2 and QUIC are settings of the native stack; the
// builder keeps them, and HttpURLConnection uses what the platform offers.
package org.chromium.net;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CronetEngine {
    public static class Builder {
        protected final Context context;
        protected boolean http2Enabled;
        protected boolean quicEnabled;
        protected final List<String> quicHints = new ArrayList<>();
        protected String storagePath;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableHttp2(boolean value) {
            http2Enabled = value;
            return this;
        }

        public Builder enableQuic(boolean value) {
            quicEnabled = value;
            return this;
        }

        public Builder addQuicHint(String host, int port, int alternatePort) {
            quicHints.add(host + ":" + port + ":" + alternatePort);
            return this;
        }

        public Builder setStoragePath(String value) {
            // Takes any path, where Cronet's builder throws IllegalArgumentException when the
            // directory does not exist.
            storagePath = value;
            return this;
        }

        public CronetEngine build() {
            return new CronetEngine(this);
        }
    }

    private volatile boolean shutDown;

    protected CronetEngine(Builder builder) {}

    public UrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        return new UrlRequest.Builder(url, callback, executor, this);
    }

    public URLConnection openConnection(URL url) throws IOException {
        if (shutDown) {
            throw new IOException("Engine is shut down.");
        }
        return url.openConnection();
    }

    public void shutdown() {
        // Only sets the flag, where Cronet throws IllegalStateException if requests are still in
        // flight.
        shutDown = true;
    }
}
