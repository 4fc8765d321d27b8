/*
 * Adapts the opt-in info call to PendingRequest. start issues getOptInInfo on the connected client
 * and hands its result to the stored callback, and onFailure feeds that same callback a failure
 * result.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/**
 * GmsApiHelper.getOptInInfo's request: once the client is connected, asks the instant apps API for
 * the opt-in info; if the client cannot connect, the callback gets API_NOT_CONNECTED (17) and no
 * info. The callback runs on the helper's executor.
 */
public final class OptInInfoRequest implements PendingRequest {
  private final GmsApiHelper helper;
  private final ResultCallback callback;

  public OptInInfoRequest(GmsApiHelper helper, ResultCallback<InstantAppsApi.OptInInfoResult> callback) {
    this.helper = helper;
    // The callback is wrapped once here, so both start and onFailure deliver through the same
    // wrapped callback.
    this.callback = helper.wrapCallback(callback);
  }

  @Override
  public final void start(ApiClient apiClient) {
    helper.apiClient.getInstantAppsApi().getOptInInfo(apiClient).setResultCallback(callback);
  }

  @Override
  public final void onFailure() {
    // The null info means callers must check the status before reading getOptInInfo.
    callback.onResult(new OptInResult(new Status(17), null));
  }
}
