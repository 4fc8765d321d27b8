/*
 * Sends launch log events to logging contexts. An event that comes with a builder goes to its
 * launch's own context and flushes when the phenotype flag says so. flush only records the current
 * launch. A later logThrowable logs the crash to that launch's context, or to the base context
 * when none is recorded, and then forgets the launch. Events given only by type are handed to
 * LogEventHelper together with this sink.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

/**
 * Logs each launch result into the launch's own logging context; a failure without a launch goes
 * to the base context. When the flag is on, result events also flush the logs.
 */
public final class ContextLaunchResultLogger implements LogEventSink {
  private final BaseLoggingContext loggingContext;
  private final SafePhenotypeFlag flushFlag;
  /**
   * Null until flush is called, and null again after each logThrowable, so one failure is charged
   * to a recorded launch at most once.
   */
  private LaunchData2 currentLaunch;

  public ContextLaunchResultLogger(BaseLoggingContext loggingContext, SafePhenotypeFlag flushFlag) {
    this.loggingContext = loggingContext;
    this.flushFlag = flushFlag;
  }

  @Override
  public final void logEventWithType(LaunchData2 launchData, int eventType) {
    LogEventHelper.logEvent(this, launchData, eventType);
  }

  @Override
  public final void logEventWithBuilder(LaunchData2 launchData, LogEvent logEvent) {
    LogEventBuilder builder = new LogEventBuilder(logEvent);
    // The flag is read on every event, so a change to it applies from the next event without
    // rebuilding the logger.
    builder.setDoFlush((Boolean) flushFlag.get());
    launchData.loggingContext.setLoggingListener(builder.build());
  }

  /** Remembers the launch that a later failure belongs to. */
  @Override
  public final void flush(LaunchData2 launchData) {
    currentLaunch = launchData;
  }

  /** The launch failed with an exception: event 2506 with the crash. */
  @Override
  public final void logThrowable(Throwable error) {
    LaunchData2 launch = currentLaunch;
    LoggingContext context = launch != null ? launch.loggingContext : loggingContext;
    LogEventBuilder builder = LogEvent.builderFor(2506);
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(error);
    builder.setDoFlush((Boolean) flushFlag.get());
    context.setLoggingListener(builder.build());
    currentLaunch = null;
  }
}
