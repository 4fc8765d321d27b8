/*
 * Launch step 15 that calls checkOptIn synchronously; its future completes as soon as that call
 * returns.
 */
package unnamed;

public final class SyncWorkerStep extends AppLaunchTask {
  private final OptInManager syncWorker;

  @InjectConstructor
  public SyncWorkerStep(OptInManager syncWorker) {
    this.syncWorker = syncWorker;
  }

  @Override
  public final void runTask(TaskContext taskContext) {
    syncWorker.checkOptIn();
  }

  @Override
  protected final int getTaskId() {
    return 15;
  }
}
