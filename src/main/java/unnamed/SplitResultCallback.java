/*
 * Bridges a GMS result back into PreLaunchInfoFetcher: the result is rebuilt against the original
 * intent's data URI and handed to the fetcher's static handler with the fetcher's logging context
 * and the caller's callback.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Receives the pre-launch info GMS returned for a split's synthetic URL and points it back at the
 * URL of the original intent before handing it to the fetcher.
 */
final class SplitResultCallback implements ResultCallback {
  private final PreLaunchInfoFetcher fetcher;
  private final Intent intent;
  private final PreLaunchCallback callback;

  SplitResultCallback(PreLaunchInfoFetcher fetcher, Intent intent, PreLaunchCallback callback) {
    this.fetcher = fetcher;
    this.intent = intent;
    this.callback = callback;
  }

  @Override
  public final void onResult(Result result) {
    // The result must be an InstantAppPreLaunchInfoResult or the cast throws; the intent's data is
    // read now, when the result arrives, not when this callback was built.
    PreLaunchInfoFetcher.handleInfoResult(
        SyntheticUrlIntents.buildPreLaunchResult(
            (InstantAppPreLaunchInfoResult) result, intent.getData()),
        fetcher.loggingContext,
        callback);
  }
}
