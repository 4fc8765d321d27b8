/*
 * Reports the outcome of the download to the JobScheduler service through jobFinished. The URL and
 * the destination are kept so they can be logged.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.dna.download.ArchiveDownloadJobService;

import java.util.concurrent.CancellationException;

/** Ends the archive download job once its download has finished. */
public final class ArchiveDownloadCallback implements TaskCallback {
  private static final Logger LOGGER = new Logger("ArchiveDownloadJobService");
  private final ArchiveDownloadJobService service;
  private final String downloadUrl;
  private final String fileDestination;
  private final JobParameters jobParameters;

  public ArchiveDownloadCallback(ArchiveDownloadJobService service, String downloadUrl,
      String fileDestination, JobParameters jobParameters) {
    this.service = service;
    this.downloadUrl = downloadUrl;
    this.fileDestination = fileDestination;
    this.jobParameters = jobParameters;
  }

  @Override
  public void onSuccess(Object result) {
    // Logs both the source and the destination, so the log shows where the archive was written.
    LOGGER.log("Archive prefetched from %s to %s.", downloadUrl, fileDestination);
    // Passing false to jobFinished tells the scheduler that the job is done and should not be
    // rescheduled.
    service.jobFinished(jobParameters, false);
  }

  /** A failed download asks the scheduler to run the job again; a cancelled one was stopped. */
  @Override
  public void onFailure(Throwable t) {
    // A cancelled future means the job was stopped. The scheduler has already ended it, so
    // jobFinished is not called a second time.
    if (t instanceof CancellationException) {
      return;
    }
    LOGGER.logError(t, "Failed to prefetch archive from %s.", downloadUrl);
    // Passing true asks JobScheduler to reschedule under the back-off policy of the job, so an
    // IOException from the download leads to another attempt.
    service.jobFinished(jobParameters, true);
  }
}
