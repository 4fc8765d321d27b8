/*
 * Runs one launch step through a subclass's runTask and returns a future for when the step is
 * done, timing it if the context asks. run stores the context and calls runTask. It then returns
 * either the step's own SettableFuture, when runTask called initFuture, or an already-completed
 * future holding the context. A step that calls initFuture must later call completeFuture, which
 * settles that future with the stored context; TaskFailureCallback does this. With timingEnabled,
 * a throw from runTask logs event 1376 at once, while normal completion is logged by a
 * TaskTimingCallback attached to the returned future.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

public abstract class AppLaunchTask implements TaskRunner3 {
  /**
   * Runs the timing callback; fixed to the AsyncTask thread pool.
   */
  public final Executor executor;
  /**
   * Set by initFuture and never reset by this class.
   */
  private SettableFuture pendingFuture;
  /**
   * Context of the latest run, read later by completeFuture and by the callbacks through
   * task.taskContext.
   */
  public TaskContext taskContext;

  public AppLaunchTask() {
    this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
  }

  @Override
  public final ListenableFuture run(Object input) {
    ListenableFuture listenableFuture;
    TaskContext taskContext = (TaskContext)input;
    // A null input fails here, before the context is stored or timing starts.
    if (taskContext == null) {
      throw new NullPointerException();
    }
    this.taskContext = taskContext;
    long currentTimeMillis = System.currentTimeMillis();
    // Wall-clock time feeds the logged total, while monotonic elapsed realtime measures durations.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    try {
      runTask(taskContext);
    } catch (Throwable throwable) {
      if (taskContext.timingEnabled) {
        long endElapsedRealtime = SystemClock.elapsedRealtime();
        LoggingContext loggingContext = taskContext.loggingContext;
        LogEventBuilder logEventBuilder = LogEvent.builderFor(1376);
        MessageBuilder eventMetadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
        MessageBuilder countersBuilder = Counters.DEFAULT_INSTANCE.newBuilder();
        int taskId = getTaskId();
        // If build() was already called, the message is copied before it is written, so built
        // messages stay unchanged; the same check comes before every write below.
        if (countersBuilder.built) {
          countersBuilder.copyOnWrite();
          countersBuilder.built = false;
        }
        Counters counters = (Counters) countersBuilder.message;
        counters.countA |= 0x1;
        // The id is logged minus one, e.g. 14 for DiskCacheTrimStep gives 13.
        counters.countB = taskId - 1;
        boolean hasFuture = hasFuture();
        if (countersBuilder.built) {
          countersBuilder.copyOnWrite();
          countersBuilder.built = false;
        }
        Counters counters2 = ((Counters) countersBuilder.message);
        counters2.countA |= 0x8;
        counters2.active = hasFuture;
        // On a synchronous failure, start and end offsets get the same duration, e.g. runTask
        // throwing after 40 ms logs 40 for both.
        long timeElapsed = endElapsedRealtime - elapsedRealtime;
        if (countersBuilder.built) {
          countersBuilder.copyOnWrite();
          countersBuilder.built = false;
        }
        Counters counters3 = ((Counters) countersBuilder.message);
        counters3.countA |= 0x2;
        counters3.startTime = timeElapsed;
        if (countersBuilder.built) {
          countersBuilder.copyOnWrite();
          countersBuilder.built = false;
        }
        Counters counters4 = ((Counters) countersBuilder.message);
        counters4.countA |= 0x4;
        counters4.endTime = timeElapsed;
        if (countersBuilder.built) {
          countersBuilder.copyOnWrite();
          countersBuilder.built = false;
        }
        Counters counters5 = ((Counters) countersBuilder.message);
        counters5.countA |= 0x10;
        counters5.total = currentTimeMillis;
        Counters timing = (Counters) countersBuilder.build();
        if (eventMetadataBuilder.built) {
          eventMetadataBuilder.copyOnWrite();
          eventMetadataBuilder.built = false;
        }
        WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) eventMetadataBuilder.message;
        eventMetadata.taskTiming = timing;
        eventMetadata.bitField0 |= 0x10000000;
        logEventBuilder.eventMetadata = ((WhProto$EventMetadata) eventMetadataBuilder.build());
        logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
        loggingContext.setLoggingListener(logEventBuilder.build());
      }
      // The original throwable still reaches the caller after logging.
      throw throwable;
    }
    SettableFuture settableFuture = pendingFuture;
    // Without initFuture, the step counts as done as soon as runTask returns.
    if (settableFuture == null) {
      listenableFuture = FutureUtils.immediateFuture(taskContext);
    } else {
      listenableFuture = settableFuture;
    }
    if (taskContext.timingEnabled) {
      long endElapsedRealtime = SystemClock.elapsedRealtime();
      // The end of runTask is passed as the callback's start and the run's start as its base, so
      // the callback logs runTask's own time and the time to completion; e.g. start 1000, runTask
      // returns 1030, future done 1200 gives 30 and 200.
      TaskTimingCallback taskTimingCallback = new TaskTimingCallback(this, currentTimeMillis, endElapsedRealtime, elapsedRealtime);
      FutureUtils.addCallback(listenableFuture, taskTimingCallback, this.executor);
    }
    return listenableFuture;
  }

  /**
   * Does the step's work; calling initFuture here makes run return a future that completes only on
   * completeFuture.
   */
  public abstract void runTask(TaskContext taskContext);

  protected abstract int getTaskId();

  public final void completeFuture() {
    SettableFuture settableFuture = pendingFuture;
    // Throws NullPointerException if initFuture was never called.
    settableFuture.getClass();
    settableFuture.set(this.taskContext);
  }

  protected final void initFuture() {
    pendingFuture = SettableFuture.create();
  }

  /**
   * Logged as the active counter.
   */
  public final boolean hasFuture() {
    return this.pendingFuture != null;
  }
}
