package com.google.android.instantapps.common.logging.odyssey;

/** An api that schedules the flushing of logs. */
public interface LogFlushScheduler {

  /** Stops executing any future scheduled Log flushes and purges the scheduled flushes. */
  void cancelScheduledFlush();

  /** Ensures that a flush of the device logs consistent with the implementing class is happening. */
  void ensureFlushScheduled();
}
