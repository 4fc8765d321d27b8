/*
 * Every public method passes its message, arguments and optional Throwable to write with a fixed
 * priority, so the many names are aliases: v is VERBOSE, d and debug DEBUG, i and info INFO, w, a,
 * c, log, logf and the warn family WARN, and e, b, error, severe and the logError family ERROR.
 */
package com.google.android.instantapps.common;

import android.util.Log;
import unnamed.TagLogger;

/**
 * Writes to android.util.Log under its tag. The message is a String.format pattern; without
 * arguments it is written as it stands. A Throwable passed first is appended to the entry.
 */
public class Logger extends TagLogger {

  public Logger(String tag) {
    super(tag);
  }

  /**
   * A Throwable gets its trace logged only through the Throwable-first overloads; w("failed", ex)
   * picks w(String, Object...), so ex is only a format argument and no trace is written.
   */
  private void write(int priority, Throwable th, String msg, Object... args) {
    // Formatting happens only with arguments, so w("100%") is written as 100% without reaching
    // format; a null msg is written as "null", and a null args array also skips formatting.
    String text = (args == null || args.length == 0) ? String.valueOf(msg) : format(msg, args);
    if (th != null) {
      // The trace goes into the same entry after a newline, so message and trace stay together in
      // the log.
      text = text + '\n' + Log.getStackTraceString(th);
    }
    // println takes the priority as a value, which is how one helper serves every level.
    Log.println(priority, tag, text);
  }

  public void v(String msg, Object... args) {
    write(Log.VERBOSE, null, msg, args);
  }

  public void d(String msg, Object... args) {
    write(Log.DEBUG, null, msg, args);
  }

  public void debug(String msg, Object... args) {
    write(Log.DEBUG, null, msg, args);
  }

  public void i(String msg, Object... args) {
    write(Log.INFO, null, msg, args);
  }

  public void info(String msg, Object... args) {
    write(Log.INFO, null, msg, args);
  }

  public void w(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void w(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  public void warn(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void warn(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  public void warning(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void warning(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  public void warnWithCause(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  public void logWarning(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void logWarning(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  /**
   * a, c, log and logf all write at WARN, the same as w.
   */
  public void a(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void c(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void log(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void log(Throwable th, String msg, Object... args) {
    write(Log.WARN, th, msg, args);
  }

  public void logf(String msg, Object... args) {
    write(Log.WARN, null, msg, args);
  }

  public void e(String msg, Object... args) {
    write(Log.ERROR, null, msg, args);
  }

  public void e(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  /**
   * b is the Throwable-taking ERROR writer, the same as e(Throwable, ...).
   */
  public void b(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void error(String msg, Object... args) {
    write(Log.ERROR, null, msg, args);
  }

  public void error(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void severe(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void logError(String msg, Object... args) {
    write(Log.ERROR, null, msg, args);
  }

  public void logError(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void logException(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void logThrowable(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }

  public void exception(Throwable th, String msg, Object... args) {
    write(Log.ERROR, th, msg, args);
  }
}
