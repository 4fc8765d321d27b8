/*
 * Runs on the session's status queue for each progress callback and throttles them. The session's
 * tracker and status are refreshed only when more than 65536 new bytes and more than 2000 ms have
 * passed since the last refresh, or when the download is complete.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Callable;

public final class ProgressUpdateTask implements Callable {
  public final long bytesDownloaded;
  public final long bytesTotal;
  public final SessionFetchListener listener;

  public ProgressUpdateTask(
          SessionFetchListener listener, long bytesDownloaded, long bytesTotal) {
    this.listener = listener;
    this.bytesDownloaded = bytesDownloaded;
    this.bytesTotal = bytesTotal;
  }

  @Override
  public final Object call() {
    SessionFetchListener listener = this.listener;
    long bytesDownloaded = this.bytesDownloaded;
    long bytesTotal = this.bytesTotal;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long lastBytesDownloaded = listener.lastBytesDownloaded;
    long elapsedSinceUpdate = elapsedRealtime - listener.lastUpdateTime;
    // Example: after a refresh at 100000 bytes, 150000 bytes three seconds later is skipped, but
    // 170000 bytes three seconds later refreshes. bytesTotal <= bytesDownloaded always refreshes,
    // so the final count is not dropped.
    if (((bytesDownloaded - lastBytesDownloaded) > 65536
            && elapsedSinceUpdate > (long) 2000)
        || bytesTotal <= bytesDownloaded) {
      listener.lastBytesDownloaded = bytesDownloaded;
      listener.lastUpdateTime = elapsedRealtime;
      listener.session.statusTracker.setBytesTotal(bytesTotal);
      listener.session.statusTracker.setBytesDownloaded(bytesDownloaded);
      listener.session.refreshStatus();
    }
    return Boolean.valueOf(true);
  }
}
