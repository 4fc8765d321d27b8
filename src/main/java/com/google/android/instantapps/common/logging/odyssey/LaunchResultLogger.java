/*
 * Tracks at most one pending launch and logs launch results. start records the launch, and
 * setResult clears it if it is still the pending one, then attaches a flushed result event to that
 * launch's logging context. onException takes the pending launch and clears it, so the crash delay
 * is paid at most once per launch. Every access to pendingLaunch happens under the object's lock.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.os.SystemClock;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import unnamed.LogEvent;
import unnamed.LogEventBuilder;

/**
 * Logs the result of an instant-app launch on the launch's logging context. A launch is pending
 * from start() until its result is set. When the supervisor crashes while a launch is pending,
 * onException holds the crashing thread for the flush delay (flag "launch_crash_delay_millis"), so
 * that the launch's flushed events can be uploaded before the process dies.
 */
public class LaunchResultLogger {
  private final BaseLoggingContext baseLoggingContext;
  private final SafePhenotypeFlag<Integer> launchCrashFlushDelayMillis;
  /**
   * The launch that is waiting for a result, or null. Guarded by this.
   */
  private LoggingContext pendingLaunch;

  public LaunchResultLogger(
      BaseLoggingContext baseLoggingContext,
      SafePhenotypeFlag<Integer> launchCrashFlushDelayMillis) {
    this.baseLoggingContext = baseLoggingContext;
    this.launchCrashFlushDelayMillis = launchCrashFlushDelayMillis;
  }

  public synchronized void start(LoggingContext loggingContext) {
    pendingLaunch = loggingContext;
  }

  /** Logs the result event of the launch, flushed at once; the launch is then no longer pending. */
  public void setResult(LoggingContext loggingContext, int result) {
    synchronized (this) {
      // Compared by identity, so a result for an older launch leaves a newer pending one in place.
      // For example, start(A), start(B), setResult(A) keeps B pending.
      if (pendingLaunch == loggingContext) {
        pendingLaunch = null;
      }
    }
    LogEventBuilder builder = LogEvent.builderFor(result);
    builder.enableFlush();
    loggingContext.setLoggingListener(builder.build());
  }

  public void onException(Throwable throwable) {
    LoggingContext launch;
    synchronized (this) {
      launch = pendingLaunch;
      // Cleared while still holding the lock, so a second exception does not wait again for the
      // same launch.
      pendingLaunch = null;
    }
    if (launch == null) {
      return;
    }
    int delayMillis = launchCrashFlushDelayMillis.get();
    // A flag value of zero or below skips the wait.
    if (delayMillis > 0) {
      // SystemClock.sleep ignores interrupts, so the thread waits the full delay.
      SystemClock.sleep(delayMillis);
    }
  }
}
