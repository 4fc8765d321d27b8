/*
 * Static logging helpers tagged "PlayCommon". Errors and warnings are formatted by LogUtils and
 * written to android.util.Log, while logDebug formats its message without writing it anywhere.
 */
package unnamed;

import android.util.Log;

public final class PlayLog {

    static {
        System.currentTimeMillis();
    }

    public static void logError(String value, Object... args) {
        Log.e("PlayCommon", LogUtils.format(value, args));
    }

    public static void logDebug(String value, Object... args) {
        LogUtils.format(value, args);
    }

    public static void logWarning(String value, Object... args) {
        Log.w("PlayCommon", LogUtils.format(value, args));
    }

    public static void initLogging() {
        int level = LogUtils.logLevel;
    }

    public static void initLoggingDebug() {
        int level = LogUtils.logLevel;
    }
}
