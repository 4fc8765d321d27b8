package unnamed;

public final class ProgressUpdateRunnable implements Runnable {
  public final AtomDownloadCallback callback;
  public final long bytesDone;
  public final long bytesTotal;

  public ProgressUpdateRunnable(AtomDownloadCallback callback, long bytesDone, long bytesTotal) {
    this.callback = callback;
    this.bytesDone = bytesDone;
    this.bytesTotal = bytesTotal;
  }

  @Override
  public void run() {
    AtomDownloadCallback callback = this.callback;
    long bytesDone = this.bytesDone;
    long bytesTotal = this.bytesTotal;;
    PreLaunchView view2 = callback.supervisor.getCurrentActivity();
    // Skipped while bytesDone is 0 so that no zero denominator reaches setProgress. Nothing is
    // shown if no view is attached.
    if (view2 != null && bytesDone != 0) {
      view2.setProgress(((float) bytesTotal) / bytesDone);
    }
  }

}
