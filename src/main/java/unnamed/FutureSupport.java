/*
 * Static pass-throughs to Guava for already-finished futures and for registering callbacks.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Guava's {@link Futures} under another name. */
public final class FutureSupport {

  private FutureSupport() {}

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    return Futures.immediateFuture(value);
  }

  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    return Futures.immediateFailedFuture(throwable);
  }

  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    // The callback runs on the executor once the future finishes: onSuccess with its value, or
    // onFailure with the cause. On a future that is already done, it is scheduled at once.
    Futures.addCallback(future, callback, executor);
  }
}
