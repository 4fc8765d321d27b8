/*
 * Runs on the receiver's executor to start a storage transfer for one package, using the
 * receiver's eventLogger as it stands when the task runs rather than when it was queued.
 */
package unnamed;

public final class PackageRefreshTask implements Runnable {
    public final PackageChangeReceiver receiver;
    public final String packageName;

    public PackageRefreshTask(PackageChangeReceiver packageChangeReceiver, String str) {
        this.receiver = packageChangeReceiver;
        this.packageName = str;
    }

    @Override
    public final void run() {
        PackageChangeReceiver packageChangeReceiver = this.receiver;
        String str = this.packageName;
        packageChangeReceiver.usageTracker.startStorageTransfer(str, packageChangeReceiver.eventLogger);
    }
}
