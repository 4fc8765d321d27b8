/*
 * Runs the hygiene process when GcmNetworkManager fires the task, and reschedules it after every
 * run. onCreate() injects the flag, logging context, process factory and network manager provider.
 * onRunTask() then blocks until the hygiene future finishes and maps its outcome to a GCM result.
 * scheduleIfNeeded() creates the first schedule, and each run re-schedules with the period read
 * from the flag.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.ActivityInjector2;
import unnamed.ServiceLocator;
import unnamed.TaskParams;
import unnamed.TaskService;

/**
 * The periodic hygiene task of GcmNetworkManager: runs the hygiene process of
 * {@link HygieneProcessFactory} and keeps itself scheduled at the hygiene period flag's period.
 */
public class HygieneTaskService extends TaskService {
  private static final Logger logger = new Logger("HygieneTaskService");
  /**
   * All schedules share this tag, so GcmNetworkManager treats them as one task rather than
   * stacking copies.
   */
  static final String TASK_TAG = "HygieneTaskService";
  /** The period until the flag is read: the flag's default (24 hours). */
  private static final long DEFAULT_PERIOD_MS = TimeUnit.HOURS.toMillis(24);

  @Inject SafePhenotypeFlag<Long> hygienePeriodMsFlag;
  @Inject BaseLoggingContext baseLoggingContext;
  @Inject HygieneProcessFactory hygieneProcessFactory;
  @Inject GcmNetworkManagerProvider networkManagerProvider;

  @Override
  public void onCreate() {
    super.onCreate();
    // Fields are null until this injection finishes, and onRunTask() depends on all of them.
    ActivityInjector2.inject(this);
    ((HygieneComponent) ServiceLocator.getService(HygieneComponent.class)).inject(this);
  }

  /** Runs the hygiene steps in order and waits for them; a failed step fails the run. */
  @Override
  public int onRunTask(TaskParams params) {
    // Stays RESULT_SUCCESS unless one of the catches below replaces it.
    int result = GcmNetworkManager.RESULT_SUCCESS;
    try {
      // The blocking get() holds the task's thread for the whole hygiene run.
      hygieneProcessFactory
          .makeHygieneProcessFuture(new HygieneContext(logger, baseLoggingContext))
          .get();
    } catch (ExecutionException e) {
      // get() wraps the failing step's exception, so the cause is logged rather than the wrapper.
      logger.e(e.getCause(), "Hygiene failed");
      result = GcmNetworkManager.RESULT_FAILURE;
    } catch (InterruptedException e) {
      // Catching InterruptedException clears the thread's interrupt flag; setting it again lets
      // the owning code still see the interruption.
      Thread.currentThread().interrupt();
      logger.e(e, "Hygiene interrupted");
      result = GcmNetworkManager.RESULT_FAILURE;
    }
    // A changed period flag takes effect from here on.
    schedule(this, hygienePeriodMsFlag.get(), true, networkManagerProvider);
    return result;
  }

  /** Schedules the periodic hygiene task unless it is scheduled already. */
  public static void scheduleIfNeeded(Context context, BaseLoggingContext baseLoggingContext,
      GcmNetworkManagerProvider networkManagerProvider) {
    // The first schedule uses the 24-hour default with updateCurrent false, so an already
    // scheduled task keeps its current period.
    schedule(context, DEFAULT_PERIOD_MS, false, networkManagerProvider);
  }

  private static void schedule(Context context, long periodMs, boolean updateCurrent,
      GcmNetworkManagerProvider networkManagerProvider) {
    // The builder takes the period in seconds. For example, 24 hours is 86,400,000 ms, which
    // becomes 86,400; any sub-second remainder is truncated.
    networkManagerProvider.get(context).schedule(
        new PeriodicTask.Builder()
            .setService(HygieneTaskService.class)
            .setTag(TASK_TAG)
            .setPeriod(TimeUnit.MILLISECONDS.toSeconds(periodMs))
            .setPersisted(true)
            .setUpdateCurrent(updateCurrent)
            .build());
  }
}
