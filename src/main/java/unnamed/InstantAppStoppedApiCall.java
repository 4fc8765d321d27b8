/*
 * Defers one instantAppStopped call for a uid until a client is connected. start makes the call
 * and routes its result to the wrapped listener, while onFailure reports failure to that same
 * listener without calling the API.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/**
 * PackageDataManager.unsetUid's call: once the client is connected, tells the instant apps API
 * that the app under the uid stopped (instantAppStopped); if the client cannot connect, the
 * listener gets API_NOT_CONNECTED (17). The listener runs on the helper's executor.
 */
public final class InstantAppStoppedApiCall implements PendingRequest {
  private final ApiClient2 apiClient;
  private final ResultCallback listener;
  private final int uid;

  public InstantAppStoppedApiCall(GmsApiHelper helper, ApiClient2 apiClient,
      ResultCallback<Status> listener, int uid, ResultCallback<Status> resultListener) {
    this.apiClient = apiClient;
    // Wrapping once here makes both start and onFailure deliver through the helper's executor.
    this.listener = helper.wrapCallback(resultListener);
    this.uid = uid;
  }

  @Override
  public void start(ApiClient client) {
    // The result arrives later through the callback set on the returned pending result, not from
    // this method.
    apiClient.getInstantAppsApi().instantAppStopped(client, uid).setResultCallback(listener);
  }

  @Override
  public void onFailure() {
    listener.onResult(new Status(17));
  }
}
