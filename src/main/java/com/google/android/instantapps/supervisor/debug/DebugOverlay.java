package com.google.android.instantapps.supervisor.debug;

import android.support.annotation.MainThread;

/**
 * Interface for client code for displaying debug information in the application UI.
 */
@MainThread
public interface DebugOverlay {
 /**
  * Log the given debug message to the View.
  *
  * <p>tag - the tag for the message.
  *
  * <p>debugMessageFormat - a format string for the message.
  *
  * <p>debugMessageArgs - values to be inserted into {@code debugMessageFormat}.
  */
  void logD(String tag, String debugMessageFormat, Object... debugMessageArgs);

  /**
   * Log an error message to the View, formatted like its counterpart,
   * {@link #logD(String, String, Object...)}.
   *
   * <p>tag - the tag for the message.
   *
   * <p>debugMessageFormat - a format string for the message.
   *
   * <p>debugMessageArgs - values to be inserted into {@code debugMessageFormat}.
   */
  void logE(String tag, String debugMessageFormat, Object... debugMessageArgs);
}
