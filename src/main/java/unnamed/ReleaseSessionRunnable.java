/*
 * Runnable that starts a storage transfer for the package name held in supervisor.retryFlag, using
 * the supervisor's logging context.
 */
package unnamed;

public final class ReleaseSessionRunnable implements Runnable { public final LaunchController supervisor;

  public ReleaseSessionRunnable(LaunchController supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    // The cast requires retryFlag to hold a String.
    String packageName = (String) supervisor.retryFlag.get();
    ((StorageTransferWorker) supervisor.provider.get()).startStorageTransfer(packageName, supervisor.loggingContext);
  }
}
