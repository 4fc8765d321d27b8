/*
 * Runnable queued by ServiceConnectionCallback once the isolated service connects. It calls
 * finish2 on the current view, or does nothing when no view is attached.
 */
package unnamed;

public final class NotifyConnectedRunnable implements Runnable {
    public final ServiceConnectionCallback handler;

    public NotifyConnectedRunnable(ServiceConnectionCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ServiceConnectionCallback handler = this.handler;
        PreLaunchView view = handler.supervisor.getCurrentActivity();
        if (view != null) {
            view.finish2();
        }
    }

}
