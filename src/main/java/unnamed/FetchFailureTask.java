/*
 * Runs on the session's status queue after a fetch error. It sets one flag on the request's
 * logging context, 2827 for a cancellation and 2821 for any other exception. It then rethrows the
 * same exception, so the task fails with it.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class FetchFailureTask implements Callable {
  public final SessionFetchListener listener;
  public final Exception exception;

  public FetchFailureTask(SessionFetchListener listener, Exception exception) {
    this.listener = listener;
    this.exception = exception;
  }

  @Override
  public final Object call() throws Exception {
    SessionFetchListener listener = this.listener;
    Exception exception = this.exception;
    if (exception instanceof CancellationException) {
      listener.session.request.loggingContext.setFlag(2827);
    } else {
      listener.session.request.loggingContext.setFlag(2821);
    }
    throw exception;
  }
}
