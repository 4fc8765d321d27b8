/*
 * Runs one download off the main thread. doInBackground passes the stored download id to the
 * handler's download method and yields no result.
 */
package unnamed;

import android.os.AsyncTask;

public final class BackgroundDownloadTask extends AsyncTask < Void, Void, Void > {
  private final long downloadId;
  private final DownloadHandler handler;

  @Override
  protected final Void doInBackground(Void...inParams) {
    handler.download(this.downloadId);
    return null;
  }

  public BackgroundDownloadTask(long downloadId, DownloadHandler handler) {
    this.downloadId = downloadId;
    this.handler = handler;
  }
}
