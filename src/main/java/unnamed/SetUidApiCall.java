/*
 * Carries a uid and a package for one instantAppStarted call. Success and failure both end at the
 * same wrapped listener, which receives either the API's Status or one built locally.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/**
 * PackageDataManager.setUid's call: once the client is connected, tells the instant apps API that
 * the package started under the uid (instantAppStarted); if the client cannot connect, the
 * listener gets API_NOT_CONNECTED (17). The listener runs on the helper's executor.
 */
public final class SetUidApiCall implements PendingRequest {
  private final ApiClient2 apiClient;
  private final ResultCallback listener;
  private final int uid;
  private final String packageName;

  public SetUidApiCall(GmsApiHelper helper, ApiClient2 apiClient, ResultCallback<Status> listener,
      int uid, String packageName, ResultCallback<Status> resultListener) {
    this.apiClient = apiClient;
    // Wrapped once here, so every result reaches the callback through whatever wrapCallback adds.
    this.listener = helper.wrapCallback(resultListener);
    this.uid = uid;
    this.packageName = packageName;
  }

  @Override
  public void start(ApiClient client) {
    apiClient.getInstantAppsApi().instantAppStarted(client, uid, packageName).setResultCallback(listener);
  }

  @Override
  public void onFailure() {
    // No API call is made on this path; the listener gets a Status built locally instead.
    listener.onResult(new Status(17));
  }
}
