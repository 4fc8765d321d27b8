/*
 * A pending request holding the arguments of one activity-start report. start makes the call and
 * forwards its result to callback; onFailure instead sends a Status built on the spot to
 * failureCallback. On both paths the callback is run through the executor.
 */
package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import java.util.concurrent.Executor;

/**
 * Reports to the Instant Apps API that an activity of the package is starting (instantAppActivityStarted
 * with the component class and the class that hosts it) once the helper's client is connected. The
 * result is delivered on the executor; API_NOT_CONNECTED (17) goes to the failure callback.
 */
public final class SetPropertyCall implements PendingRequest {
  private final GmsApiHelper helper;
  private final Executor executor;
  private final ResultCallback callback;
  private final String packageName;
  private final String className;
  private final String hostClassName;
  private final ResultCallback failureCallback;

  public SetPropertyCall(GmsApiHelper helper, Executor executor, ResultCallback callback,
      String packageName, String className, String hostClassName, ResultCallback failureCallback) {
    this.helper = helper;
    this.executor = executor;
    this.callback = callback;
    this.packageName = packageName;
    this.className = className;
    this.hostClassName = hostClassName;
    this.failureCallback = failureCallback;
  }

  @Override
  public final void start(ApiClient apiClient) {
    // The API object comes from the helper's own client, while the client passed to start is given
    // to the call as an argument. The result callback only schedules callback on the executor.
    helper.apiClient.getInstantAppsApi()
        .instantAppActivityStarted(apiClient, packageName, className, hostClassName)
        .setResultCallback(result -> executor.execute(() -> callback.onResult(result)));
  }

  @Override
  public final void onFailure() {
    // Only failureCallback hears about a failure, never callback, so a caller must watch both.
    executor.execute(() -> failureCallback.onResult(new Status(17)));
  }
}
