/*
 * Runnable that builds the supervisor's timeline and passes it to the current view's
 * setLaunchData. The timeline is not built when no view is attached.
 */
package unnamed;

public final class ReportInstallRunnable implements Runnable {
  public final LaunchController supervisor;

  public ReportInstallRunnable(LaunchController supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      view.setLaunchData(supervisor.timeline.build());
    }
  }

}
