/*
 * Runnable that shows the given event as a failure on the current view. When no view is attached,
 * the event is dropped without being shown.
 */
package unnamed;

public final class LogEventRunnable implements Runnable {
  public final LaunchController supervisor;
  public final LogEvent event;

  public LogEventRunnable(LaunchController supervisor, LogEvent event) {
    this.supervisor = supervisor;
    this.event = event;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    LogEvent event = this.event;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      view.showFailure(event);
    }
  }
}
