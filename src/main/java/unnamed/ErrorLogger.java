/*
 * Logs an error after String.format, so a format that does not match its arguments throws instead
 * of logging.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public static final void logError(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
