/*
 * Passes download callbacks to the session: each result, error or progress event is wrapped in a
 * task and offered to the session's statusQueue, not handled on the calling thread. It also keeps
 * the byte count and time of the last progress refresh, which ProgressUpdateTask reads and
 * updates. onComplete does nothing.
 */
package unnamed;

import java.util.List;

final class SessionFetchListener implements SplitDownloadListener {
  final InstallTask session;
  public long lastBytesDownloaded;
  public long lastUpdateTime;

  public SessionFetchListener(InstallTask session) {
    this.session = session;
    this.lastBytesDownloaded = 0L;
    this.lastUpdateTime = 0L;
  }

  @Override
  public final void onResolved(List modules, List atoms) {
    session.statusQueue.offer(new FetchSuccessTask(this, modules, atoms));
  }

  @Override
  public final void onError(Exception e) {
    InstallTask.LOGGER.error(e, "Atoms fetch failed for session id %d", session.sessionId);
    session.statusQueue.offer(new FetchFailureTask(this, e));
  }

  @Override
  public final void onProgress(long bytesTotal, long bytesDownloaded) {
    session.statusQueue.offer(new ProgressUpdateTask(this, bytesDownloaded, bytesTotal));
  }

  @Override
  public final void onComplete(List list) {
  }
}
