/*
 * Runs on the receiver's executor to start a storage transfer for one package and then remove that
 * app, reading the receiver's eventLogger when the task runs.
 */
package unnamed;

public final class PackageRemovalTask implements Runnable {
    public final PackageChangeReceiver receiver;
    public final String packageName;

    public PackageRemovalTask(PackageChangeReceiver packageChangeReceiver, String str) {
        this.receiver = packageChangeReceiver;
        this.packageName = str;
    }

    @Override
    public final void run() {
        PackageChangeReceiver packageChangeReceiver = this.receiver;
        String str = this.packageName;
        packageChangeReceiver.usageTracker.startStorageTransfer(str, packageChangeReceiver.eventLogger);
        packageChangeReceiver.appRemover.removeApp(str);
    }
}
