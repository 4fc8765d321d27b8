/*
 * Schedules a DownloadTimeoutRunnable on the animation driver's handler after a delay taken from
 * the animation view and the composition.
 */
package unnamed;

public final class DelayedPostScheduler {
  public final BreakoutLoadingFragment host;
  public DelayedPostScheduler(BreakoutLoadingFragment host) {
    this.host = host;
  }

  public final void scheduleDelayedAction(LottieComposition progress) {
    // The remainder is floored at 0; for example, if a() returns 200 and k is 29, the delay is 58
    // * 1000 / 29 = 2000 ms, and an a() of 258 or more gives no delay.
    int totalDuration = Math.max(0, 258 -
        host.animationView.a());
    float currentDuration = progress.k;
    DownloadSpeedEstimator animationDriver = host.animationDriver;
    animationDriver.handler.postDelayed(new DownloadTimeoutRunnable(animationDriver),
        (long) ((totalDuration * 1000) / currentDuration));
  }
}
