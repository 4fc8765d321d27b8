/*
 * run settles this future once from the finished input, afterDone passes cancellation back to the
 * input, and rejected fails it when its listener could not be scheduled.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * The future of Guava's {@link Futures#catching}: run as a listener of the input, it takes the
 * input's value, or the fallback's value for a failure of the given type.
 */
public final class ErrorCatchingFuture<V, X extends Throwable> extends AbstractFuture<V>
    implements Runnable {
  private final ListenableFuture<? extends V> input;
  private final Class<X> exceptionType;
  private final Function<? super X, ? extends V> fallback;

  public ErrorCatchingFuture(
      ListenableFuture<? extends V> input,
      Class<X> exceptionType,
      Function<? super X, ? extends V> fallback) {
    this.input = input;
    this.exceptionType = exceptionType;
    this.fallback = fallback;
  }

  @Override
  public void run() {
    // A future that is already set or cancelled ignores a late run.
    if (isDone()) {
      return;
    }
    Throwable failure;
    // getDone throws if the input is unfinished; that, like a CancellationException, lands in the
    // Throwable catch as a failure.
    try {
      set(Futures.getDone(input));
      return;
    } catch (ExecutionException e) {
      failure = e.getCause();
    } catch (Throwable t) {
      failure = t;
    }
    // A non-matching failure, such as a cancellation when X is IOException, is passed on by
    // mirroring the input, its cancellation state included.
    if (!exceptionType.isInstance(failure)) {
      setFuture(input);
      return;
    }
    // If the fallback throws, that exception fails this future instead of escaping run.
    try {
      set(fallback.apply(exceptionType.cast(failure)));
    } catch (Throwable t) {
      setException(t);
    }
  }

  @Override
  protected void afterDone() {
    // Cancelling this future cancels the input and passes on whether interruption was asked for.
    if (isCancelled()) {
      input.cancel(wasInterrupted());
    }
  }

  /** Fails this future with the executor's rejection of its listener. */
  void rejected(Throwable rejection) {
    setException(rejection);
  }
}
