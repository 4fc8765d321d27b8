/*
 * Removes the notifier's notification, posted with the package name as tag and id 1, but only
 * while it is marked shown.
 */
package unnamed;

public final class CancelNotificationTask implements Runnable {
    final PackageNotifier notifier;

    public CancelNotificationTask(PackageNotifier packageNotifier) {
        this.notifier = packageNotifier;
    }

    @Override
    public final void run() {
        // The flag check makes repeated runs do nothing.
        if (this.notifier.notificationShown) {
            this.notifier.notificationShown = false;
            this.notifier.notificationManager.platformManager.cancel(this.notifier.packageName, 1);
        }
    }
}
