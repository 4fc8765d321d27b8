/*
 * A pending request that the GMS helper runs: start issues the browser-preference call with the
 * stored key and true, while onFailure reports without calling GMS at all. Both paths pass their
 * result through the executor, so callbacks run wherever the executor runs them, not directly in
 * the GMS result callback.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.concurrent.Executor;

/**
 * Tells GMS that the user prefers the browser for an app (key "package:until-millis") once the
 * helper's client is connected. The result is delivered on the executor; API_NOT_CONNECTED (17)
 * goes to the failure callback.
 */
public final class SnoozeRequest implements PendingRequest {
  private final GmsApiHelper helper;
  private final Executor executor;
  private final ResultCallback callback;
  private final String snoozeKey;
  private final ResultCallback failureCallback;

  public SnoozeRequest(GmsApiHelper helper, Executor executor, ResultCallback callback,
      String snoozeKey, ResultCallback failureCallback) {
    this.helper = helper;
    this.executor = executor;
    this.callback = callback;
    this.snoozeKey = snoozeKey;
    this.failureCallback = failureCallback;
  }

  @Override
  public final void start(ApiClient apiClient) {
    // Gets the API object from the helper's client but passes apiClient as the call's client
    // argument.
    helper.apiClient.getInstantAppsApi().setUserPrefersBrowser(apiClient, snoozeKey, true)
        .setResultCallback(result -> executor.execute(() -> callback.onResult(result)));
  }

  @Override
  public final void onFailure() {
    // A new Status is built for each failure and goes only to failureCallback, never to callback.
    executor.execute(() -> failureCallback.onResult(new Status(17)));
  }
}
