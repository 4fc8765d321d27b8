/*
 * Static pass-throughs to Guava's future helpers. Each forwards its arguments unchanged, so
 * behaviour on null, failure, cancellation or timeout is Guava's own.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Guava's {@link Futures} under another name. */
public final class FutureUtils {

  private FutureUtils() {}

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    return Futures.immediateFuture(value);
  }

  /**
   * Same result as immediateFuture: a future that is already complete and holds value.
   */
  public static <V> ListenableFuture<V> immediate(V value) {
    return Futures.immediateFuture(value);
  }

  /**
   * Does not wait. Guava's getDone requires the future to be finished already and rethrows a
   * failure wrapped in ExecutionException.
   */
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    return Futures.getDone(future);
  }

  /**
   * Waits at most timeout in unit, then rethrows a failure, interruption or timeout as
   * exceptionClass.
   */
  public static <V, X extends Exception> V getChecked(
      Future<V> future, Class<X> exceptionClass, long timeout, TimeUnit unit) throws X {
    return Futures.getChecked(future, exceptionClass, timeout, unit);
  }

  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    Futures.addCallback(future, callback, executor);
  }
}
