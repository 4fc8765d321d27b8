/*
 * Passes the parent of the stored logging context, not the context itself, to flushPendingDumps.
 * The MinidumpHandler is fetched from the owner's provider only when run executes, not at
 * construction.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

// Runnable that flushes pending dumps for the given logging context through the
// owner's MinidumpHandler.
public final class HealthReportRunnable implements Runnable {
  public final ActivityInjector owner;
  public final BaseLoggingContext loggingContext;

  @Override
  public final void run() {
    ActivityInjector activityInjector = owner;
    BaseLoggingContext baseLoggingContext = loggingContext;
    MinidumpHandler minidumpHandler = (MinidumpHandler) activityInjector.minidumpHandler.get();
    BaseLoggingContext parentContext = baseLoggingContext.getParent();
    minidumpHandler.flushPendingDumps(parentContext);
  }

  public HealthReportRunnable(ActivityInjector owner, BaseLoggingContext loggingContext) {
    this.owner = owner;
    this.loggingContext = loggingContext;
  }
}
