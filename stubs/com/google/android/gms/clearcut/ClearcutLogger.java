// Stand-in for Play services' com.google.android.gms.clearcut.ClearcutLogger. There is no
// Clearcut upload without Play services: each logged event goes to the device log (tag
// "ClearcutLogger") under its log source, and is not sent anywhere.
package com.google.android.gms.clearcut;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

public final class ClearcutLogger {
    private static final String TAG = "ClearcutLogger";

    private final String logSourceName;
    private final String uploadAccountName;

    public ClearcutLogger(Context context, String logSourceName, String uploadAccountName) {
        this.logSourceName = logSourceName;
        this.uploadAccountName = uploadAccountName;
    }

    public String getLogSourceName() {
        return logSourceName;
    }

    /** Logs one event's bytes under this logger's log source. */
    public void log(byte[] event) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, logSourceName + (uploadAccountName != null ? " (" + uploadAccountName + ")" : "")
                    + ": " + Base64.encodeToString(event, Base64.NO_WRAP));
        }
    }

    /** Logs a text event under this logger's log source. */
    public void log(String event) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, logSourceName + ": " + event);
        }
    }
}
