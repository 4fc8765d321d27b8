/*
 * onStartJob posts performHygiene to the subclass's executor and returns at once, leaving the job
 * open; the subclass must call jobFinished, or the job stays running until the system stops it.
 */
package com.google.android.instantapps.common;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.WorkerThread;

import java.util.concurrent.ExecutorService;

/**
 * A JobService whose jobs run the hygiene on a worker thread: onStartJob hands the job to the
 * subclass's executor and keeps it open until the subclass calls jobFinished.
 */
public abstract class BaseHygieneJobService extends JobService {
  protected static final Logger baseLogger = new Logger("BaseHygieneJobService");

  /** The executor that performHygiene runs on. */
  protected abstract ExecutorService getExecutorService();

  /** Runs the hygiene of one job; calls jobFinished when done. */
  @WorkerThread
  protected abstract void performHygiene(JobParameters params);

  @Override
  public boolean onStartJob(final JobParameters params) {
    // params is captured so performHygiene can hand it back to jobFinished.
    getExecutorService().execute(() -> performHygiene(params));
    // true tells the scheduler the work goes on after return, on the executor thread.
    return true;
  }

  /** A stopped run is not retried: the next periodic run starts over. */
  @Override
  public boolean onStopJob(JobParameters params) {
    return false;
  }
}
