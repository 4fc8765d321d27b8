/*
 * Wraps an executor so that a rejected task fails the given future instead of throwing out of
 * execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Guava's rejection-propagating executor: a task the executor rejects fails the given future
 * instead of leaving it pending.
 */
public final class ExecutorHelpers {

  private ExecutorHelpers() {}

  public static Executor rejectionPropagating(
      Executor delegate, ErrorCatchingFuture<?, ?> future) {
    return command -> {
      try {
        delegate.execute(command);
      } catch (RejectedExecutionException e) {
        // Only rejection is caught: the command is dropped rather than retried, and other
        // exceptions still propagate.
        future.rejected(e);
      }
    };
  }
}
