/*
 * Forwards to Guava's future helpers under the same simple name. Inside this package the name
 * Futures means this class, so every call spells out Guava's class in full to avoid calling
 * itself.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

/** Guava's {@link com.google.common.util.concurrent.Futures} under the same name in this package. */
public final class Futures {

  private Futures() {}

  public static <V> ListenableFuture<V> immediateFuture(V value) {
    return com.google.common.util.concurrent.Futures.immediateFuture(value);
  }

  /**
   * The combined future fails as soon as any input fails, and on success its list keeps the order
   * of the arguments.
   */
  @SafeVarargs
  public static <V> ListenableFuture<List<V>> allAsList(ListenableFuture<? extends V>... futures) {
    return com.google.common.util.concurrent.Futures.allAsList(futures);
  }

  public static <V> void addCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    // The callback runs on executor once future completes, with either its value or its failure.
    com.google.common.util.concurrent.Futures.addCallback(future, callback, executor);
  }
}
