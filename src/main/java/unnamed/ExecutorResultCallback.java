/*
 * Pending request whose two entry points each post one callback to the executor: start sends a
 * success status and onFailure a failure status.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.concurrent.Executor;

/**
 * Runs once the helper's client is connected: the success callback gets a success status, on the
 * given executor; if the client cannot connect, the failure callback gets API_NOT_CONNECTED (17).
 */
public final class ExecutorResultCallback implements PendingRequest {
  private final GmsApiHelper helper;
  private final Executor executor;
  private final ResultCallback onSuccess;
  private final ResultCallback onFailure;

  public ExecutorResultCallback(
      GmsApiHelper helper, Executor executor, ResultCallback onSuccess, ResultCallback onFailure) {
    this.helper = helper;
    this.executor = executor;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public final void start(ApiClient apiClient) {
    // apiClient is not consulted; onSuccess always gets status code 0, delivered on the executor
    // rather than on the calling thread.
    executor.execute(() -> onSuccess.onResult(new Status(0)));
  }

  @Override
  public final void onFailure() {
    // Code 17 also goes through the same executor.
    executor.execute(() -> onFailure.onResult(new Status(17)));
  }
}
