/*
 * Task callback for the isolated service connection future. Success enqueues
 * NotifyConnectedRunnable on taskRunner; failure logs the throwable and posts
 * ReportServiceErrorRunnable.
 */
package unnamed;

final class ServiceConnectionCallback implements TaskCallback {
    final LaunchController supervisor;

    public ServiceConnectionCallback(LaunchController supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public void onSuccess(Object object) {
        Void unused = (Void) object;
        // Success goes through taskRunner.enqueue, whereas the failure path uses postRunnable.
        supervisor.taskRunner.enqueue(new NotifyConnectedRunnable(this));
    }

    @Override
    public void onFailure(Throwable throwable) {
        LaunchController.LOGGER.error(throwable, "Exception while creating Isolated Service Connection");
        supervisor.postRunnable(new ReportServiceErrorRunnable(this, throwable));
    }

}
