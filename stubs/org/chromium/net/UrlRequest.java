// Stand-in for Cronet's org.chromium.net.UrlRequest (cronet-api AAR), carried out over
// java.net.HttpURLConnection: each step runs on the request's executor and reports to its
// Callback as Cronet does (redirects one at a time, the body read into the caller's buffers).
package org.chromium.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class UrlRequest {
    /** Receives the steps of a request. */
    public abstract static class Callback {
        public abstract void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl)
                throws Exception;

        public abstract void onResponseStarted(UrlRequest request, UrlResponseInfo info) throws Exception;

        public abstract void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer)
                throws Exception;

        public abstract void onSucceeded(UrlRequest request, UrlResponseInfo info);

        public abstract void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error);
    }

    public static class Builder {
        private final String url;
        private final Callback callback;
        private final Executor executor;
        private final CronetEngine engine;

        Builder(String url, Callback callback, Executor executor, CronetEngine engine) {
            this.url = url;
            this.callback = callback;
            this.executor = executor;
            this.engine = engine;
        }

        public UrlRequest build() {
            return new UrlRequest(url, callback, executor, engine);
        }
    }

    private final Callback callback;
    private final Executor executor;
    private final CronetEngine engine;
    private String url;
    private String pendingRedirectUrl;
    private HttpURLConnection connection;
    private InputStream body;
    private UrlResponseInfo info;

    UrlRequest(String url, Callback callback, Executor executor, CronetEngine engine) {
        this.url = url;
        this.callback = callback;
        this.executor = executor;
        this.engine = engine;
    }

    public void start() {
        // A second start is not checked here, where Cronet throws IllegalStateException for a
        // request started twice.
        executor.execute(this::connect);
    }

    public void followRedirect() {
        // With no redirect pending, the URL becomes null and the connect fails through onFailed,
        // where Cronet throws IllegalStateException instead.
        url = pendingRedirectUrl;
        pendingRedirectUrl = null;
        executor.execute(this::connect);
    }

    /** Reads the next part of the body into buffer, from its position up to its limit. */
    public void read(ByteBuffer buffer) {
        executor.execute(() -> {
            try {
                // A buffer with no room left gives a zero-length read and another onReadCompleted,
                // where Cronet rejects a full buffer with IllegalArgumentException.
                byte[] chunk = new byte[buffer.remaining()];
                int n = body.read(chunk);
                if (n < 0) {
                    body.close();
                    connection.disconnect();
                    callback.onSucceeded(this, info);
                    return;
                }
                buffer.put(chunk, 0, n);
                callback.onReadCompleted(this, info, buffer);
            } catch (Exception e) {
                fail(e);
            }
        });
    }

    private void connect() {
        try {
            connection = (HttpURLConnection) engine.openConnection(new URL(url));
            connection.setInstanceFollowRedirects(false);
            int status = connection.getResponseCode();
            info = new UrlResponseInfo(url, status);
            String location = connection.getHeaderField("Location");
            if (status >= 300 && status < 400 && location != null) {
                connection.disconnect();
                pendingRedirectUrl = new URL(new URL(url), location).toString();
                callback.onRedirectReceived(this, info, pendingRedirectUrl);
                return;
            }
            body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (body == null) {
                body = InputStream.nullInputStream();
            }
            callback.onResponseStarted(this, info);
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        if (connection != null) {
            connection.disconnect();
        }
        callback.onFailed(this, info, e instanceof CronetException
                ? (CronetException) e
                : new CronetException("Request to " + url + " failed: " + e, e));
    }
}
