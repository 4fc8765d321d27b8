/*
 * Shared failure callback that writes the received object to the Android error log under the
 * LoggingContext tag; the object must be a Throwable, or the cast throws.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogCallback implements ResultCallback {
    public static final ErrorLogCallback INSTANCE = new ErrorLogCallback();

    private ErrorLogCallback() {
    }

    @Override
    public final void onResult(Object t) {
        Log.e("LoggingContext", "Failed to log event", (Throwable) t);
    }
}
