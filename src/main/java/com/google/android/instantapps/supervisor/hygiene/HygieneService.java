/*
 * Schedules and runs a periodic cleanup job on devices at API 21 or later. scheduleHygieneJob
 * registers job id 1 with JobScheduler, but skips the call when a pending job with that id already
 * targets this class at the same interval. When the job fires, onCreate must first fill the
 * injected fields. performHygiene then compares the stored lastHygieneTimestamp preference with
 * the interval from intervalProvider, and either ends the job at once or chains the eight cleanup
 * steps into one task built with the injected executor. That preference is the only state carried
 * from one run to the next.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.WorkerThread;

import com.google.android.instantapps.common.BaseHygieneJobService;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AccountCleanupStep;
import unnamed.CacheCleanupStep;
import unnamed.DataCleanupStep;
import unnamed.ExecutorProvider;
import unnamed.FileCleanupStep;
import unnamed.HygieneCallback;
import unnamed.HygieneEvent;
import unnamed.HygieneTaskBuilder;
import unnamed.InstantAppsInjector;
import unnamed.Inject;
import unnamed.IntervalProvider;
import unnamed.NotificationCleanupStep;
import unnamed.PackageCleanupStep;
import unnamed.QuotaCleanupStep;
import unnamed.ServiceLocator;
import unnamed.StorageCleanupStep;
import unnamed.TimeSource;

/**
 * The actual job that runs the hygiene process on API Lollipop (21) or later
 */
public class HygieneService extends BaseHygieneJobService {
  /**
   * Handed to the HygieneContext built for each run of the steps.
   */
  public static final Logger logger = new Logger("HygieneService");

  @Inject public BaseLoggingContext loggingContext;
  @Inject public SharedPreferences sharedPreferences;
  @Inject public ExecutorProvider executor;

  // Steps to execute on hygiene job.
  @Inject public PackageCleanupStep packageCleanupStep;
  @Inject public CacheCleanupStep cacheCleanupStep;
  @Inject public DataCleanupStep dataCleanupStep;
  @Inject public FileCleanupStep fileCleanupStep;
  @Inject public StorageCleanupStep storageCleanupStep;
  @Inject public AccountCleanupStep accountCleanupStep;
  @Inject public NotificationCleanupStep notificationCleanupStep;
  @Inject public QuotaCleanupStep quotaCleanupStep;

  /**
   * Supplies the minimum gap, in milliseconds, that performHygiene requires between runs; its
   * value is cast to Long and unboxed.
   */
  @Inject public IntervalProvider intervalProvider;
  @Inject public TimeSource timeSource;

  /**
   * Registers the periodic hygiene job unless an identical one is already pending. Intervals below
   * 15 minutes are raised to 15 minutes, so 60000 ms becomes 900000 ms, and that clamped value is
   * also what a pending job's interval is compared against.
   */
  public static void scheduleHygieneJob(Context context, long intervalMs) {
    // Returns with only a warning before touching JobScheduler, which does not exist below API 21.
    if (Build.VERSION.SDK_INT < 21) {
      baseLogger.warn("Hygiene service should not be started on pre-L devices");
      return;
    }

    JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    long actualInterval = Math.max(intervalMs, TimeUnit.MINUTES.toMillis(15));
    boolean schedule = true;
    for (JobInfo job : scheduler.getAllPendingJobs()) {
      // The hygiene job is scheduled with id 1
      if (job.getId() == 1) {
        long currentInterval = job.getIntervalMillis();
        ComponentName component = job.getService();
        String className = component.getClassName();
        // A component class name that starts with '.' is relative to its package, so it is
        // expanded before the comparison: package com.example with .Foo gives com.example.Foo.
        if (className.startsWith(".")) {
          String fullClassName = String.valueOf(component.getPackageName());
          String classNameString = String.valueOf(className);
          className = classNameString.length() == 0 ? new String(fullClassName)
              : fullClassName.concat(classNameString);
        }
        // Only a matching class and interval suppress scheduling. A job with id 1 that differs in
        // either is replaced, because scheduling a job with an existing id replaces that job.
        if (className.equals(HygieneService.class.getCanonicalName())
            && currentInterval == actualInterval) {
          schedule = false;
        }
        // Stops at the first job with id 1, since job ids are unique within an app.
        break;
      }
    }
    if (schedule) {
      // The job is periodic, persisted across reboots, needs any network and needs an idle device.
      // A change to any of these settings goes unnoticed by the check above, which compares only
      // the class and the interval.
      JobInfo job = new JobInfo.Builder(1,
          new ComponentName(context, HygieneService.class))
          .setPeriodic(actualInterval)
          .setPersisted(true)
          .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
          .setRequiresDeviceIdle(true)
          .build();

      try {
        // Any result other than RESULT_FAILURE means the job was accepted. An
        // IllegalArgumentException from schedule is logged, and the method returns without the
        // warning below.
        if (scheduler.schedule(job) != JobScheduler.RESULT_FAILURE) {
          return;
        }
      } catch (IllegalArgumentException exception) {
        baseLogger.error(exception, "Could not schedule hygiene service");
        return;
      }

      baseLogger.warn("Failed to schedule");
    }
  }

  @Override
  public void onCreate() {
    // The injector must be initialised before the component is looked up and asked to inject this
    // service; every later method relies on the fields it fills.
    super.onCreate();
    InstantAppsInjector.init(this);
    ((HygieneComponent) ServiceLocator.get(HygieneComponent.class)).inject(this);
  }

  @Override
  protected final ExecutorService getExecutorService() {
    // Hands the injected ExecutorProvider to the base class as its ExecutorService; it is the same
    // object passed to the task builder and to the callback registration.
    return executor;
  }

  @WorkerThread
  @Override
  protected final void performHygiene(JobParameters params) {
    // Wall-clock time compared with the stored timestamp. A missing preference reads as 0, so on
    // the first run the elapsed time equals currentTimeMs, which normally passes the interval
    // check.
    long currentTimeMs = System.currentTimeMillis();
    long lastTimeMs = sharedPreferences.getLong("lastHygieneTimestamp", 0);

    // A last hygiene time in the future is odd, so we'll start the hygiene cycle
    // to reset it
    if (lastTimeMs >= currentTimeMs ||
        currentTimeMs - lastTimeMs >= (Long) intervalProvider.get()) {
      // The timestamp is saved before any step runs, so a run that later fails still counts, and
      // the next run waits a full interval.
      sharedPreferences.edit().putLong("lastHygieneTimestamp", currentTimeMs).apply();
    } else {
      // This branch is taken when it is too soon since the last run. Example: with a 24-hour
      // interval and a run one hour ago, 3600000 ms is less than 86400000 ms. It logs the event
      // and ends the job with false, so the job is not rescheduled as a retry; the periodic
      // schedule still fires later.
      loggingContext.logEvent(new HygieneEvent(1320).build());
      jobFinished(params, false);
      return;
    }

    // The builder receives the shared context and executor; reading .task yields the assembled
    // HygieneTask.
    HygieneContext context = new HygieneContext(logger, loggingContext);
    HygieneTask task = HygieneTaskBuilder.create(context, executor)
        .addStep(packageCleanupStep)
        .addStep(quotaCleanupStep)
        .addStep(cacheCleanupStep)
        .addStep(dataCleanupStep)
        .addStep(fileCleanupStep)
        .addStep(storageCleanupStep)
        .addStep(accountCleanupStep)
        .addStep(notificationCleanupStep)
        .task;
    // The callback receives this service, the job parameters and the task, and is registered on
    // the same executor. performHygiene returns right after this registration.
    task.addCallback(new HygieneCallback(this, params, task), executor);
  }
}
