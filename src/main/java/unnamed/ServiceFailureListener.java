/*
 * Callback attached to each start chain in getOrStartService. Success does nothing. Failure
 * removes the package's pending future under the manager lock, so the next getOrStartService
 * builds a new chain.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.ListenableFuture;

final class ServiceFailureListener implements TaskCallback<Void> {
  final IsolatedServiceManager manager;
  final String packageName;
  final LoggingContext loggingContext;

  public ServiceFailureListener(IsolatedServiceManager manager, String packageName, LoggingContext loggingContext) {
    this.manager = manager;
    this.packageName = packageName;
    this.loggingContext = loggingContext;
  }

  @Override
  public final void onSuccess(Void v) {
  }

  @Override
  public final void onFailure(Throwable th) {
    ListenableFuture future;
    synchronized(manager) {
      future = (ListenableFuture) manager.pendingFutures.remove(packageName);
    }
    // The flag is set only when this call removed an entry; if InstantAppCloseTask removed it
    // first, no flag is set.
    if (future != null) {
      loggingContext.setFlag(805);
    }
  }
}
