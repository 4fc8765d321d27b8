/*
 * Static pass-throughs to Guava for finished futures, settable futures and callbacks.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

/** Guava's {@link Futures} and {@link SettableFuture#create()} under another name. */
public final class FutureUtil {

  private FutureUtil() {}

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    return Futures.immediateFuture(value);
  }

  public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
    return Futures.immediateFailedFuture(throwable);
  }

  public static <V> SettableFuture<V> create() {
    // The returned future stays pending until set, setException or cancel is called on it, and
    // only the first of these takes effect.
    return SettableFuture.create();
  }

  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    // The callback is dispatched through the executor, onSuccess with the value or onFailure with
    // the cause, and at once if the future is already done.
    Futures.addCallback(future, callback, executor);
  }
}
