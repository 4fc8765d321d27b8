package unnamed;

import android.accounts.Account;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

// Struct-like class representing the context to be passed along
// to tasks for use in execution.
public final class TaskContext {
  /**
   * Tasks read these fields directly. account and started are the only fields that can change
   * after construction.
   */
  public final Logger logger;
  public final LoggingContext loggingContext;
  public final EventSink eventSink;
  public final boolean timingEnabled;
  public boolean started = false;
  // May be null.
  public Account account;

  public TaskContext(Logger logger, LoggingContext loggingContext, EventSink eventSink, boolean timingEnabled) {
    this.logger = logger;
    this.loggingContext = loggingContext;
    this.eventSink = eventSink;
    this.timingEnabled = timingEnabled;
  }
}
