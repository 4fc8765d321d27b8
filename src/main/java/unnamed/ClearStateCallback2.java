/*
 * Singleton result callback that casts the result to Status and logs it through AppRemover's
 * logger when it did not succeed; success is silent. A result that isn't a Status throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

public final class ClearStateCallback2 implements ResultCallback {
  public static final ClearStateCallback2 INSTANCE;

  private ClearStateCallback2() {
  }

  @Override
  public final void onResult(Result status) {
    Status status2 = (Status) status;
    if (!status2.isSuccess()) {
      AppRemover.LOGGER.log("clearRunningInstantAppsState failed: %s", status2);
    }
  }

  static {
    INSTANCE = new ClearStateCallback2();
  }
}
