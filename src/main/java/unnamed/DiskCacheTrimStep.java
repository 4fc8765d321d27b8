/*
 * Launch step 14 that trims the disk cache synchronously; it never calls initFuture, so run's
 * future completes when trimming returns.
 */
package unnamed;

public final class DiskCacheTrimStep extends AppLaunchTask {
  private final DiskCacheTrimmer diskCacheTrimmer;

  @InjectConstructor
  public DiskCacheTrimStep(DiskCacheTrimmer diskCacheTrimmer) {
    this.diskCacheTrimmer = diskCacheTrimmer;
  }

  @Override
  public final void runTask(TaskContext taskContext) {
    diskCacheTrimmer.trim();
  }

  @Override
  protected final int getTaskId() {
    return 14;
  }
}
