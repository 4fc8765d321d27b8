/*
 * Static-only holder of the log threshold, plus a formatting pass-through to TagLogger.format.
 */
package unnamed;

import android.util.Log;

/** Play common's log helper under the name PlayLog uses. */
final class LogUtils {
  /** The lowest level PlayLog writes to the log: warnings and errors (debug messages are only formatted). */
  static int logLevel = Log.WARN;

  /**
   * The constructor is private, so only the static members are usable.
   */
  private LogUtils() {
  }

  /** The message with its arguments filled in (String.format). */
  static String format(String message, Object... args) {
    return TagLogger.format(message, args);
  }
}
