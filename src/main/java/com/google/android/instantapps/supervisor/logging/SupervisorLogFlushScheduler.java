/*
 * Turns requests to schedule or cancel a periodic log flush into calls on LogFlushTaskService, but
 * only while a boolean flag allows it; the flush interval in seconds comes from a second flag.
 */
package com.google.android.instantapps.supervisor.logging;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Inject;

public class SupervisorLogFlushScheduler implements LogFlushScheduler {
  private final Context context;
  private final SafePhenotypeFlag<Long> logFlushScheduleSecondsFlag;
  private final SafePhenotypeFlag<Boolean> shouldScheduleLogFlushFlag;

  @Inject
  public SupervisorLogFlushScheduler(Context context, SafePhenotypeFlag<Long> logFlushScheduleSecondsFlag, SafePhenotypeFlag<Boolean> shouldScheduleLogFlushFlag) {
    this.context = context;
    this.logFlushScheduleSecondsFlag = logFlushScheduleSecondsFlag;
    this.shouldScheduleLogFlushFlag = shouldScheduleLogFlushFlag;
  }

  @Override
  public void ensureFlushScheduled() {
    // Both flags are read on each call, not at construction, so a changed flag value takes effect
    // on the next call.
    if (shouldScheduleLogFlushFlag.get().booleanValue()) {
      LogFlushTaskService.scheduleFlush(context, logFlushScheduleSecondsFlag.get().longValue());
    }
  }

  @Override
  public void cancelScheduledFlush() {
    // Gated by the same flag as scheduling, so while it is false this does nothing, even for a
    // flush scheduled earlier.
    if (shouldScheduleLogFlushFlag.get().booleanValue()) {
      LogFlushTaskService.cancelFlush(context);
    }
  }
}
