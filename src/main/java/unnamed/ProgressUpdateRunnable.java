package unnamed;

public final class ProgressUpdateRunnable implements Runnable {
  public final AtomDownloadCallback callback;
  public final long bytesTotal;
  public final long bytesDone;

  public ProgressUpdateRunnable(AtomDownloadCallback callback, long bytesTotal, long bytesDone) {
    this.callback = callback;
    this.bytesTotal = bytesTotal;
    this.bytesDone = bytesDone;
  }

  @Override
  public void run() {
    PreLaunchView view = callback.supervisor.getCurrentActivity();
    // Skipped while bytesTotal is 0 so that no zero denominator reaches setProgress. Nothing is
    // shown if no view is attached.
    if (view != null && bytesTotal != 0) {
      view.setProgress(((float) bytesDone) / bytesTotal);
    }
  }

}
