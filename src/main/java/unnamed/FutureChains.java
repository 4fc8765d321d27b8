/*
 * Static pass-throughs for chaining a step onto a future. The step runs on the given executor once
 * the input succeeds; an input failure or cancellation reaches the output without running the
 * step.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Guava's {@link Futures#transform} and {@link Futures#transformAsync} under other names. */
public final class FutureChains {

  private FutureChains() {}

  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
    // The function returns its value directly, so the output completes as soon as the function
    // does.
    return Futures.transform(input, function, executor);
  }

  public static <I, O> ListenableFuture<O> transform(
      ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    // The async function returns a future, and the output follows that future's outcome.
    // transform, chain and chainStep with an AsyncFunction all behave alike.
    return Futures.transformAsync(input, function, executor);
  }

  public static <I, O> ListenableFuture<O> chain(
      ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    return Futures.transformAsync(input, function, executor);
  }

  public static <I, O> ListenableFuture<O> chainStep(
      ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
    return Futures.transformAsync(input, function, executor);
  }
}
