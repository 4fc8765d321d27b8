/*
 * Runnable that gets or creates an isolated service connection and waits on its connected future
 * under the app's connection timeout. ServiceConnectionCallback handles success or failure.
 */
package unnamed;

public final class IsolatedServiceRunnable implements Runnable {
  public final LaunchController supervisor;
  public IsolatedServiceRunnable(LaunchController supervisor) {
    this.supervisor = supervisor;
  }
  @Override
  public void run() {
    IsolatedServiceConnection isolatedService = ((IsolatedServiceFactory)supervisor.routeService.get()).getOrCreateService(supervisor.loggingContext);
    // A null connection means none remain, so failure event 2521 is posted instead of waiting.
    if (isolatedService == null) {
      LaunchController.LOGGER.warn("No more isolated services remaining.");
      supervisor.postRunnable(new ReportIsolatedServicesEmptyRunnable(supervisor));
      return;
    }
    RemoteFutureChain.of(DirectExecutor.INSTANCE, isolatedService.connectedFuture, supervisor.appDetails.getConnectionTimeout())
        .addCallback(new ServiceConnectionCallback(supervisor));
  }

}
