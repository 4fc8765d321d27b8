/*
 * A pending request that makes no API call of its own. start reports success once a connection
 * exists, and onFailure reports the not-connected status. The helper wraps the callback in the
 * constructor, so both paths deliver through the helper.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/**
 * Runs once the helper's client is connected: the callback gets a success status, or
 * API_NOT_CONNECTED (17) if the client cannot connect, on the helper's executor.
 */
public final class CallbackRunnable implements PendingRequest {
  private final ResultCallback callback;

  public CallbackRunnable(GmsApiHelper helper, ResultCallback callback) {
    this.callback = helper.wrapCallback(callback);
  }

  @Override
  public final void start(ApiClient apiClient) {
    // Status code 0 is success; the apiClient argument is not used.
    callback.onResult(new Status(0));
  }

  @Override
  public final void onFailure() {
    callback.onResult(new Status(17));
  }
}
