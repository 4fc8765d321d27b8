/*
 * Checked exception raised when an instant app's atoms or resources fail to load.
 */
package com.google.android.instantapps.supervisor.pm;

public class LoadingException extends Exception {
  public LoadingException(String message) {
    super(message);
  }

  public LoadingException(String message, Throwable cause) {
    super(message, cause);
  }
}
