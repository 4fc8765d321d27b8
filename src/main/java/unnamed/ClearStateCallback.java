/*
 * Result callback for clearRunningInstantAppsState that settles supervisor.initialStatus. A
 * successful Status completes it with null; any other status is logged and fails it with an
 * IllegalStateException.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class ClearStateCallback implements ResultCallback {
  public final LaunchController supervisor;
  @Override
  public void onResult(Result result) {
    // The cast assumes the result is a Status; any other Result type throws ClassCastException
    // here.
    Status status = (Status) result;
    LaunchController supervisor = this.supervisor;
    if (status.isSuccess()) {
      supervisor.initialStatus.complete(null);
      return;
    }
    LaunchController.LOGGER.warn("clearRunningInstantAppsState failed: %s", status);
    supervisor.initialStatus.fail(new IllegalStateException("clearRunningInstantAppsState failed"));
  }

  public ClearStateCallback(LaunchController supervisor) {
    this.supervisor = supervisor;
  }
}
