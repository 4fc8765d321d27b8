/*
 * Callback handed to the logging executor by LoggingSession.runOnLog. On success it asks the
 * supplied flusher to flush with the caller's task, then resolves the session's lazy store. A
 * lookup failure and a SecurityException from flushing are only logged.
 */
package unnamed;

import android.util.Log;

final class FlushCallback implements EventLoggerCallback {
  final Runnable flushTask;
  final LoggingSession loggingContext;

  public FlushCallback(LoggingSession loggingContext, Runnable flushTask) {
    super();
    this.loggingContext = loggingContext;
    this.flushTask = flushTask;
  }

  @Override
  public final void onFailure(Throwable error) {
    Log.e("LoggingContext", "Failed to get EventLogger.", error);
  }

  @Override
  public final void onSuccess(Flusher logger) {
    try {
      logger.flush(flushTask);
      EventStore store = (EventStore) loggingContext.lazyStore.get();
      return;
    }
    catch(SecurityException e) {
      Log.e("LoggingContext", "Failed to flush.", e);
      return;
    }
  }
}
