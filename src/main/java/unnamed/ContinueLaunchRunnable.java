/*
 * Runnable posted by LaunchStateHandler that acts on the launch outcome only while a view is
 * attached. On success it sets flag 4702 if the supervisor is not ready, passes the built timeline
 * to launchScheduler and shows loading. On failure it shows event 2509.
 */
package unnamed;

public final class ContinueLaunchRunnable implements Runnable { public final LaunchStateHandler handler;
  public final boolean success;
  public ContinueLaunchRunnable(LaunchStateHandler handler, boolean success) {
    this.handler = handler;
    this.success = success;
  }
  
  @Override
  public void run() {
    LaunchStateHandler handler = this.handler;
    boolean success = this.success;
    LaunchController supervisor = handler.owner.supervisor;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      if (success) {
        supervisor = handler.owner.supervisor;
        if (!supervisor.isReady) {
          supervisor.loggingContext.setFlag(4702);
        }
        supervisor = handler.owner.supervisor;
        supervisor.launchScheduler.setResult(supervisor.timeline.build());
        view.showLoading();
        // This return keeps the failure display from also running after loading is shown.
        return;
      }   view.showFailure(LogEvent.builderFor(2509).build());
    }
  }

}
