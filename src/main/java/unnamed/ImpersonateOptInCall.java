/*
 * Pending Play services request that opts accountName in to instant apps. start runs once a client
 * is connected; onFailure runs if no connection is made. Both answers are posted to the executor,
 * so callbacks never run on the service's callback thread.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.concurrent.Executor;

/**
 * Opts the given account in to instant apps once the helper's client is connected. The result is
 * delivered on the executor; API_NOT_CONNECTED (17) goes to the failure callback.
 */
public final class ImpersonateOptInCall implements PendingRequest {
  private final GmsApiHelper helper;
  private final Executor executor;
  private final ResultCallback callback;
  private final String accountName;
  private final ResultCallback failureCallback;

  public ImpersonateOptInCall(GmsApiHelper helper, Executor executor, ResultCallback callback,
      String accountName, ResultCallback failureCallback) {
    this.helper = helper;
    this.executor = executor;
    this.callback = callback;
    this.accountName = accountName;
    this.failureCallback = failureCallback;
  }

  @Override
  public final void start(ApiClient apiClient) {
    // Goes through the InstantApps API of helper.apiClient but issues the call on the apiClient
    // passed in; the result is handed to callback on executor.
    helper.apiClient.getInstantAppsApi().optIn(apiClient, accountName)
        .setResultCallback(result -> executor.execute(() -> callback.onResult(result)));
  }

  @Override
  public final void onFailure() {
    // Nothing is sent to the service. The failure callback receives a newly made Status(17), also
    // through executor.
    executor.execute(() -> failureCallback.onResult(new Status(17)));
  }
}
