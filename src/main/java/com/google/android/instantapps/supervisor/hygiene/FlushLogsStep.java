/*
 * Hygiene step that flushes logs and completes only when the flush callback runs.
 */
package com.google.android.instantapps.supervisor.hygiene;

import javax.inject.Inject;

/**
 * A step for flushing logs.
 */
public class FlushLogsStep extends HygieneStep {
  @Inject
  public FlushLogsStep() {}

  @Override
  public void execute(HygieneContext context) throws Exception {
    // Needed first, or finishAsync in the callback has no future to complete.
    makeAsync();
    context.baseLoggingContext.flush(
        () -> {
          context.logger.i("Logs flushed");
          finishAsync();
        });
  }
}
