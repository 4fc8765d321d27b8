/*
 * Runs a scheduled background task that asks the logging context to flush its logs, waits up to a
 * minute for the result, then flushes the controller and cancels pending runs under the same tag.
 * The static helpers either schedule a persisted task whose window opens after a given delay and
 * stays open thirty seconds, or cancel it. Injection in onCreate must happen before onRunTask,
 * which uses both injected fields.
 */
package com.google.android.instantapps.supervisor.logging;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.TaskParams;
import unnamed.TaskScheduler;
import unnamed.TaskService;
import unnamed.TaskBuilder;
import unnamed.FlushController;
import unnamed.Registry;
import unnamed.Injection;
import unnamed.ResultCallback;
import unnamed.ServiceInjector;
import unnamed.Exceptions;
import unnamed.Inject;

/**
 * Task service which flushes out the collected logs.
 */
public class LogFlushTaskService extends TaskService {
  private static final Logger logger = new Logger("LogFlushTaskService");

  private static final String TASK_TAG = "LogFlushTaskService";
  private static final long EXECUTION_WINDOW_IN_SECONDS = 30L;
  /**
   * Upper bound on how long onRunTask blocks on the flush callback; once it passes, the task
   * returns the failure value 2.
   */
  private static final long PING_RESULT_WAIT_IN_SECONDS = 60L;

  @Inject
  public FlushController flushController;

  @Inject
  public BaseLoggingContext loggingContext;

  @Override
  public final void onCreate() {
    super.onCreate();

    Injection.inject(this);
    // Fills the injected fields that onRunTask dereferences, so this must run before any task
    // executes.
    Registry.get(SupervisorLoggingComponent.class).inject(this);
  }

  @Override
  public final int onRunTask(TaskParams taskParams) {
    // Failure result, returned when the flush does not complete in time.
    int result = 2;

    SettableFuture<Integer> pingResultFuture = SettableFuture.create();
    loggingContext.flushLogs(new ResultCallback(pingResultFuture));
    try {
      // On timeout, failed execution or interruption, the result stays at 2.
      result = pingResultFuture.get(PING_RESULT_WAIT_IN_SECONDS, TimeUnit.SECONDS);
    } catch (TimeoutException e) {
      logger.error(e, "Timeout waiting for scheduled flush");
    } catch (ExecutionException e) {
      logger.error((Throwable) Exceptions.unwrap(e.getCause()), "Unable to complete scheduled flush");
    } catch (InterruptedException e) {
      // Restores the interrupt flag that get cleared, so code further up the stack can still see
      // it.
      Thread.currentThread().interrupt();
      logger.error(e, "Unable to complete scheduled flush");
    }

    // Runs whether or not the logging context's flush succeeded.
    flushController.flush();

    // Cancels pending runs with this tag, so another flush happens only if scheduleFlush is called
    // again.
    cancelFlush(this);
    return result;
  }

  /** Schedules the flush worker with given delay. */
  public static void scheduleFlush(Context context, long delaySeconds) {
    TaskScheduler scheduler = TaskScheduler.getInstance(context);
    TaskBuilder builder = new TaskBuilder();

    builder.setService(LogFlushTaskService.class);
    builder.tag = TASK_TAG;
    // For example, a delaySeconds of 10 gives a window from 10 to 40 seconds.
    builder.setExecutionWindow(delaySeconds, delaySeconds + EXECUTION_WINDOW_IN_SECONDS);
    builder.setPersisted();

    scheduler.schedule(builder.build());
  }

  /** Cancels all scheduled instances of the worker. */
  public static void cancelFlush(Context context) {
    TaskScheduler scheduler = TaskScheduler.getInstance(context);
    scheduler.cancel(TASK_TAG, LogFlushTaskService.class);
  }
}
