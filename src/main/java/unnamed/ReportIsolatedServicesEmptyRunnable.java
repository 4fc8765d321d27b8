/*
 * Runnable posted when no isolated service remains. It shows failure event 2521 on the current
 * view if one is attached; otherwise nothing happens.
 */
package unnamed;

public final class ReportIsolatedServicesEmptyRunnable implements Runnable {
  public final LaunchController supervisor;

  public ReportIsolatedServicesEmptyRunnable(LaunchController supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      view.showFailure(LogEvent.builderFor(2521).build());
    }
  }
}
