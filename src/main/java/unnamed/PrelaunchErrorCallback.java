/*
 * Task callback for the getPrelaunchInfo trigger. Success carries no value and is ignored. Failure
 * is logged and reported to the supervisor as event 2509 with crash info built from the throwable.
 */
package unnamed;

import android.app.ApplicationErrorReport;

public final class PrelaunchErrorCallback implements TaskCallback {
  final LaunchController supervisor;
  @Override
  public void onSuccess(Object object) {
    // The cast only requires the result to be Void or null.
    Void unused = (Void) object;
  }

  public PrelaunchErrorCallback(LaunchController supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public void onFailure(Throwable throwable) {
    LaunchController.LOGGER.error(throwable, "Exception while triggering getPrelaunchInfo");
    LaunchController supervisor = this.supervisor;
    LogEventBuilder eventBuilder = LogEvent.builderFor(2509);
    Throwable t = throwable;
    eventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(t);
    supervisor.logEvent(eventBuilder.build());
  }
}
