/*
 * A queued request. On start it asks the instant apps API from the helper's client to clear
 * running state, and the call's outcome goes to the wrapped callback. onFailure sends the
 * not-connected status instead.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/**
 * GmsApiHelper.clearRunningInstantAppsState's request: once the client is connected, asks the
 * instant apps API to clear the state of the running instant apps; if the client cannot connect,
 * the callback gets API_NOT_CONNECTED (17). The callback runs on the helper's executor.
 */
public final class ClearRunningStateRequest implements PendingRequest {
  private final GmsApiHelper helper;
  private final ResultCallback callback;

  public ClearRunningStateRequest(GmsApiHelper helper, ResultCallback<Status> callback) {
    this.helper = helper;
    // The callback is wrapped once here, so both start and onFailure deliver on the helper's
    // executor.
    this.callback = helper.wrapCallback(callback);
  }

  @Override
  public final void start(ApiClient apiClient) {
    // The apiClient argument is the connection the call runs on; the API object itself comes from
    // the helper's client.
    helper.apiClient.getInstantAppsApi().clearRunningInstantAppsState(apiClient).setResultCallback(callback);
  }

  @Override
  public final void onFailure() {
    callback.onResult(new Status(17));
  }
}
