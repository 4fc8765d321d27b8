/*
 * Wraps a ListenableFuture and an executor so that steps can be appended one after another. Each
 * call returns a new chain around a transformed future and leaves the old chain untouched. Steps,
 * and the callbacks added at the end, all run on the same executor. A failure anywhere skips the
 * later steps and reaches the callback through onFailure.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * A chain of asynchronous steps over a future, each step and callback run on one executor
 * (Guava's FluentFuture under the names its callers use).
 */
public final class RemoteFutureChain {
  private final ListenableFuture future;
  private final Executor executor;

  public RemoteFutureChain(ListenableFuture future, Executor executor) {
    this.future = future;
    this.executor = executor;
  }

  public static RemoteFutureChain of(Executor executor, ListenableFuture future) {
    return new RemoteFutureChain(future, executor);
  }

  /** Waits for both futures; the chain goes on (with no value) once both succeed. */
  public static RemoteFutureChain of(Executor executor, ListenableFuture first, ListenableFuture second) {
    // If either input fails, the combined future fails and every later step is skipped.
    return new RemoteFutureChain(Futures.whenAllSucceed(first, second).call(() -> null, executor), executor);
  }

  /** Runs the operation once the chain so far succeeds (with no value); a failure skips it. */
  public RemoteFutureChain andThenRun(RemoteOperation operation) {
    return chain(input -> {
      // An exception thrown here fails the returned chain's future instead of escaping to the
      // caller.
      operation.execute();
      return Futures.immediateFuture(null);
    });
  }

  /**
   * Runs the step once the chain so far succeeds; a failure skips it. The steps take no value (their
   * input is Void), so the previous step's value is not handed on.
   */
  public RemoteFutureChain chain(AsyncFunction step) {
    return new RemoteFutureChain(Futures.transformAsync(future, input -> step.apply(null), executor), executor);
  }

  public void addCallback(FutureCallback callback) {
    Futures.addCallback(future, callback, executor);
  }

  /** The future at the end of the chain. */
  public ListenableFuture combine() {
    return future;
  }
}
