/*
 * Static pass-throughs to Guava's future helpers.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Guava's {@link Futures} under another name. */
public final class FutureResults {

  private FutureResults() {}

  /**
   * Never blocks. A future not yet done throws IllegalStateException, a failed one
   * ExecutionException, and a cancelled one CancellationException.
   */
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    return Futures.getDone(future);
  }

  /**
   * Returns a future that is already done.
   */
  public static <V> ListenableFuture<V> immediate(V value) {
    return Futures.immediateFuture(value);
  }

  public static <V> ListenableFuture<V> immediateFailed(Throwable throwable) {
    return Futures.immediateFailedFuture(throwable);
  }
}
