/*
 * connect() loads the stored opt-in policy synchronously and then returns a future that has
 * already completed, so anything chained on it runs only after loading.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The network policy of one launch. connect() loads the policy before the launch goes on; the
 * returned future gates the pre-launch lookup.
 */
public final class ConnectionTracker extends OptInPolicyStorage {
  public final ListenableFuture<Void> connect() {
    ensureLoaded();
    return Futures.immediateFuture(null);
  }
}
