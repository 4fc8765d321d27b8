/*
 * Receives the result of a snooze request for the handler's instant app package. It only writes a
 * warning with the package and status when the request failed; success does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.instantapps.supervisor.UrlHandler;

/** Hears whether GMS stored the user's wish to see the app's web page instead; a failure is logged. */
public final class PackageSnoozeResultCallback implements ResultCallback {
  private final UrlHandler urlHandler;

  public PackageSnoozeResultCallback(UrlHandler urlHandler) {
    this.urlHandler = urlHandler;
  }

  @Override
  public final void onResult(Result result) {
    if (!result.getStatus().isSuccess()) {
      UrlHandler.LOGGER.warn("Could not snooze %s: %s", urlHandler.instantAppPackage,
          result.getStatus());
    }
  }
}
