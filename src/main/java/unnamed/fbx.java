package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Guava's {@link Futures} under a one-letter name, with one-letter members. */
public final class fbx {

  private fbx() {}

  /** {@link Futures#allAsList(Iterable)}. */
  public static <V> ListenableFuture<List<V>> c(Iterable<? extends ListenableFuture<? extends V>> futures) {
    return Futures.allAsList(futures);
  }

  /** {@link Futures#immediateFailedFuture}. */
  public static <V> ListenableFuture<V> f(Throwable throwable) {
    return Futures.immediateFailedFuture(throwable);
  }

  /** {@link Futures#immediateFuture}. */
  public static <V> ListenableFuture<V> g(V value) {
    return Futures.immediateFuture(value);
  }

  /** {@link Futures#submitAsync}. */
  public static <O> ListenableFuture<O> i(AsyncCallable<O> callable, Executor executor) {
    return Futures.submitAsync(callable, executor);
  }

  /** {@link Futures#getDone}. */
  public static <V> V j(Future<V> future) throws ExecutionException {
    return Futures.getDone(future);
  }

  /** {@link Futures#addCallback}. */
  public static <V> void k(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
    Futures.addCallback(future, callback, executor);
  }
}
