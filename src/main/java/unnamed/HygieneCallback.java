/*
 * Runnable that waits for a hygiene task, logs how it ended and then tells the JobService the job
 * is finished. It is meant to run where blocking is allowed, because get blocks.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.hygiene.HygieneTask;

import java.util.concurrent.ExecutionException;

/**
 * Ends a hygiene job once its task is done. A failed step is logged; the job is not retried, since
 * the run already counts (its timestamp was stored) and the next periodic run starts over.
 */
public final class HygieneCallback implements Runnable {
  private static final Logger logger = new Logger("HygieneCallback");
  private final JobService service;
  private final JobParameters params;
  private final HygieneTask task;

  public HygieneCallback(JobService service, JobParameters params, HygieneTask task) {
    this.service = service;
    this.params = params;
    this.task = task;
  }

  @Override
  public void run() {
    try {
      // Blocks until the whole task completes.
      task.get();
      logger.i("Hygiene finished");
    } catch (ExecutionException e) {
      // Logs the cause, which is the failing step's own exception rather than the wrapper.
      logger.e(e.getCause(), "Hygiene failed");
    } catch (InterruptedException e) {
      // Restores the interrupt flag so whoever owns this thread still sees the interruption.
      Thread.currentThread().interrupt();
      logger.e(e, "Hygiene interrupted");
    }
    // Reached after success and after both caught failures. false asks the scheduler not to
    // reschedule this run.
    service.jobFinished(params, false);
  }
}
