package com.google.android.instantapps.supervisor.async;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Chains a sequence of {@link AsyncFunction}s, each accepting the result of the previous function
 * in the chain.
 *
 * <p>Used to help prevent "Christmas tree" of {@link Futures#transformAsync} transformations
 * and improve readability of their long sequences.
 *
 * <pre>{@code
 * FunctionChainer.create(initialValue, executor)
 *     .add((var v) -> {
 *       // 1. Do work here, and return a ListenableFuture.
 *       return f1;
 *     })
 *     .add((var v) -> {
 *       // This function happens after (1.).
 *       // 2. Do more work here, and return a ListenableFuture.
 *       return f2;
 *     })
 *     .add((var v) -> {
 *       // This function happens after (2.).
 *       // 3. Do more work here, and return a ListenableFuture.
 *       return f3;
 *     })
 *     .toFuture();
 * }</pre>
 *
 * @param <T> the result type of the last step in the chain.
 */
public class FunctionChainer<T> {

  /**
   * The future of the last step. add wraps it instead of changing it, so one chainer can branch
   * into several chains.
   */
  private final ListenableFuture<T> future;
  private final Executor executor;

  /**
   * The chain starts from an already completed future, so the first added function is submitted to
   * executor right away.
   */
  public static <T> FunctionChainer<T> create(T value, Executor executor) {
    return new FunctionChainer<>(Futures.immediateFuture(value), executor);
  }

  private FunctionChainer(ListenableFuture<T> future, Executor executor) {
    this.future = future;
    this.executor = executor;
  }

  /**
   * Queue up the next async step in the chain.
   *
   * @param function accepts the value returned by the last step in the chain, and performs some
   *     async {@link ListenableFuture} work, returning the result of this unit of work.
   * @return a new {@link FunctionChainer} with the next task in the chain.
   * @param <V> the new result {@link ListenableFuture} type.
   */
  public <V> FunctionChainer<V> add(AsyncFunction<? super T, V> function) {
    // The function runs on executor only after future succeeds. If an earlier step fails or is
    // cancelled, later functions are skipped and the failure carries to toFuture(). Calling add
    // twice on one chainer makes two independent branches.
    return new FunctionChainer<>(
        Futures.transformAsync(future, function, executor),
        executor);
  }

  /**
   * Endpoint terminal for all {@link FunctionChainer} verbs. Returns the result of the last
   * {@link #add} (or an immediate future of the value given to {@link #create} if none was
   * executed).
   *
   * <p>This is provided so that {@link Futures#addCallback} can be called on
   * the last step of the chain.
   *
   * @return a {@link ListenableFuture} that is the result of the last {@link #add} step.
   */
  public ListenableFuture<T> toFuture() {
    return future;
  }
}
