/*
 * Adapts a GMS ResultCallback to the fetcher's static handler. On a result it casts it and passes
 * the fetcher's logging context and the caller's callback along.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/** Hands the pre-launch info that GMS returned for the launch intent to the fetcher. */
final class PreLaunchResultCallback implements ResultCallback {
  private final PreLaunchInfoFetcher fetcher;
  private final PreLaunchCallback callback;

  PreLaunchResultCallback(PreLaunchInfoFetcher fetcher, PreLaunchCallback callback) {
    this.fetcher = fetcher;
    this.callback = callback;
  }

  @Override
  public final void onResult(Result result) {
    // The cast throws ClassCastException unless the pending result is an
    // InstantAppPreLaunchInfoResult.
    PreLaunchInfoFetcher.handleInfoResult(
        (InstantAppPreLaunchInfoResult) result, fetcher.loggingContext, callback);
  }
}
