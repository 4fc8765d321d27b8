/*
 * Runs an archive download as a scheduled job. onStartJob takes the URL and destination from the
 * job extras, starts the download on the injected executor and tracks it with a future, and
 * onStopJob cancels that future. onCreate must fill the injected fields before any job starts,
 * because onStartJob uses the executor.
 */
package com.google.android.instantapps.common.dna.download;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

import unnamed.ArchiveDownloadCallback;
import unnamed.ArchiveDownloadTask;
import unnamed.ArchiveDownloader;
import unnamed.CallbackRegistrar;
import unnamed.ComponentProvider;
import unnamed.DownloadServiceComponent;
import unnamed.Inject;
import unnamed.ServiceInjector;

public class ArchiveDownloadJobService extends JobService {
  private static final Logger LOGGER = new Logger("ArchiveDownloadJobService");
  @Inject
  public ArchiveDownloader downloader;
  @Inject
  public ExecutorService executor;
  @Inject
  public BaseLoggingContext loggingContext;
  /**
   * Set by each onStartJob that has valid extras and read by onStopJob; it stays null until such a
   * job has started.
   */
  private ListenableFuture downloadFuture;

  @Override
  public void onCreate() {
    super.onCreate();
    ServiceInjector.inject(this);
    ((DownloadServiceComponent) ComponentProvider.get(DownloadServiceComponent.class)).inject(this);
  }

  @Override
  public boolean onStartJob(JobParameters jobParameters) {
    String downloadUrl;
    String fileDestination;
    boolean started;
    PersistableBundle extras = jobParameters.getExtras();
    downloadUrl = extras.getString("downloadUrl");
    fileDestination = extras.getString("fileDestination");
    // If either extra is missing there is nothing to download, and returning false tells the
    // scheduler the job is already finished.
    if (downloadUrl == null || fileDestination == null) {
      Logger logger = LOGGER;
      logger.log("Invalid archive prefetch params url : %s, file : %s.", downloadUrl, fileDestination);
      started = false;
    } else {
      SettableFuture future = SettableFuture.create();
      ExecutorService executor = this.executor;
      executor.execute(new ArchiveDownloadTask(this, fileDestination, future, downloadUrl));
      downloadFuture = future;
      // The callback is attached to the same future and runs on the same executor, and it is given
      // the URL, destination and jobParameters.
      CallbackRegistrar.addCallback(downloadFuture, new ArchiveDownloadCallback(this, downloadUrl, fileDestination, jobParameters), executor);
      // Returning true tells the scheduler the work goes on after this method returns, so the job
      // stays open until jobFinished is called for it.
      started = true;
    }
    return started;
  }

  @Override
  public boolean onStopJob(JobParameters jobParameters) {
    // cancel(true) also asks for a running task to be interrupted, and it returns false if the
    // future had already completed.
    boolean cancel = downloadFuture.cancel(true);
    (new Object[1])[0] = cancel;
    jobFinished(jobParameters, false);
    // Both jobFinished and the return value pass false, so the stopped job is not rescheduled.
    return false;
  }
}
