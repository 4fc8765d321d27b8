/*
 * Result callback that passes the setUid result into the SettableFuture returned by UidSetter.
 * When status.c() is true, the future completes with null; otherwise the status is logged and the
 * future is cancelled, so the start chain waiting on it does not continue.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.SettableFuture;

public final class InstantAppStartCallback implements ResultCallback {
  public final SettableFuture future;

  public InstantAppStartCallback(SettableFuture future) {
    this.future = future;
  }

  @Override
  public final void onResult(Result r) {
    SettableFuture future = this.future;
    Status status = (Status) r;
    if (status.c()) {
      future.set(null);
      return;
    }
    IsolatedServiceManager.LOG.log("instantAppStarted failed: %s", status);
    future.cancel(true);
  }
}
