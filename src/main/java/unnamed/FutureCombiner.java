/*
 * whenAllSucceed fails the combined future as soon as any input fails. whenAllComplete waits for
 * every input and then runs the callable, whatever the outcomes.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Guava's {@link Futures.FutureCombiner}: from {@link Futures#whenAllSucceed} when all must
 * succeed, else from {@link Futures#whenAllComplete}.
 */
public final class FutureCombiner<V> {
  private final Futures.FutureCombiner<V> combiner;

  public FutureCombiner(
      boolean allMustSucceed, Iterable<? extends ListenableFuture<? extends V>> futures) {
    this.combiner =
        allMustSucceed ? Futures.whenAllSucceed(futures) : Futures.whenAllComplete(futures);
  }

  public <C> ListenableFuture<C> call(Callable<C> combiner, Executor executor) {
    // The this qualifier is needed because the parameter has the field's name. The inputs are done
    // when the callable runs, so it can read them with getDone.
    return this.combiner.call(combiner, executor);
  }
}
