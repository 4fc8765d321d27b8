/*
 * onResult only hands the delivery to the helper's executor and returns. The result object is
 * passed on unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.instantapps.common.gms.GmsApiHelper;

/** Delivers a result to the wrapped callback on the helper's executor. */
public final class CallbackWrapper implements ResultCallback {
  private final GmsApiHelper helper;
  private final ResultCallback callback;

  public CallbackWrapper(GmsApiHelper helper, ResultCallback callback) {
    this.helper = helper;
    this.callback = callback;
  }

  @Override
  public final void onResult(Result result) {
    // The lambda captures the result, so the executor may run the delivery later than this call.
    helper.executor.execute(() -> callback.onResult(result));
  }
}
