/*
 * Reports a failed impersonated opt-in to its UrlHandler by showing the launch failure stage.
 */
package unnamed;

import com.google.android.instantapps.supervisor.UrlHandler;

/** One impersonated opt-in started by UrlHandler; a failed step ends the launch. */
public final class OptInErrorHandler {
  public final UrlHandler handler;

  public OptInErrorHandler(UrlHandler handler) {
    this.handler = handler;
  }

  /** The opt-in could not be completed: the launch fails as a failed opt-in lookup does. */
  public final void onOptInError() {
    // Posted through the handler so showFailureStage runs on the UI thread, whatever thread
    // reports the error.
    handler.runOnUiThread(() -> handler.showFailureStage(2508));
  }
}
