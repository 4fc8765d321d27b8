/*
 * Pairs a call on the connected client with a fixed failure result, both reported to one callback.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.function.Function;

/**
 * A GmsApiHelper request in one form: once the client is connected, makes the call on the instant
 * apps API; if the client cannot connect, the callback gets the failure result (API_NOT_CONNECTED,
 * 17). The callback runs on the helper's executor.
 */
public final class ApiRequest implements PendingRequest {
  private final Function<ApiClient, PendingResult> call;
  private final Result failure;
  private final ResultCallback callback;

  public ApiRequest(
      GmsApiHelper helper, Function<ApiClient, PendingResult> call, Result failure, ResultCallback callback) {
    this.call = call;
    this.failure = failure;
    // Wrapped once here, so results from start and from onFailure both pass through the helper's
    // wrapper.
    this.callback = helper.wrapCallback(callback);
  }

  @Override
  public final void start(ApiClient apiClient) {
    // The call runs only when ApiClient2 starts the request; its pending result then reports to
    // the wrapped callback.
    call.apply(apiClient).setResultCallback(callback);
  }

  @Override
  public final void onFailure() {
    // The failure result is handed on as given.
    callback.onResult(failure);
  }
}
