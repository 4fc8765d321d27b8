/*
 * The download work itself. It runs on whatever thread executes it, and it always leaves the
 * SettableFuture completed, either with null or with the failure. ArchiveDownloadCallback watches
 * that future.
 */
package unnamed;

import com.google.android.instantapps.common.dna.download.ArchiveDownloadJobService;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

/** Runs the job's download and completes its future with the outcome. */
public final class ArchiveDownloadTask implements Runnable {
  private final ArchiveDownloadJobService service;
  private final String fileDestination;
  private final SettableFuture future;
  private final String downloadUrl;

  public ArchiveDownloadTask(ArchiveDownloadJobService service, String fileDestination,
      SettableFuture future, String downloadUrl) {
    this.service = service;
    this.fileDestination = fileDestination;
    this.future = future;
    this.downloadUrl = downloadUrl;
  }

  @Override
  public void run() {
    // A cancelled job (onStopJob) does not start the download.
    if (future.isDone()) {
      return;
    }
    try {
      // The service's downloader writes into the destination path. Any exception here, not only
      // IOException, goes to the future instead of escaping run().
      service.downloader.download(downloadUrl, new File(fileDestination));
      // A null value signals success; listeners of the future learn only that the download
      // completed.
      future.set(null);
    } catch (Exception e) {
      future.setException(e);
    }
  }
}
