// Stand-in for Play services' com.google.android.gms.common.ConnectionResult, with the minified
// names c (error code, and isSuccess()) and e (error message) that callers use.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int API_UNAVAILABLE = 16;

    /** The error code. */
    public final int c;
    /** The resolution, or null. */
    public final PendingIntent d;
    /** The error message, or null. */
    public final String e;

    public ConnectionResult(int statusCode) {
        this(statusCode, null, null);
    }

    public ConnectionResult(int statusCode, PendingIntent pendingIntent, String message) {
        this.c = statusCode;
        this.d = pendingIntent;
        this.e = message;
    }

    public boolean isSuccess() {
        return c == SUCCESS;
    }

    /** isSuccess. */
    public boolean c() {
        return isSuccess();
    }

    public int getErrorCode() {
        return c;
    }

    public String getErrorMessage() {
        return e;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + c + ", resolution=" + d + ", message=" + e + "}";
    }
}
