/*
 * Builds a Counters timing message and attaches it to a log event that is handed to the context's
 * LoggingContext. Success logs event 1375, and failure logs 1376 with CrashInfo from the
 * throwable. Offsets are measured from elapsedBase, the elapsed realtime when run began.
 * startElapsedRealtime marks when runTask returned, and the end is read when the callback fires.
 * total carries the wall-clock start time, not a duration.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.os.SystemClock;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

// Logs the timing of an AppLaunchTask once its future completes.
final class TaskTimingCallback implements TaskCallback {
  final AppLaunchTask task;
  /**
   * Wall-clock milliseconds at run start; logged as total.
   */
  final long startTimeMillis;
  /**
   * Elapsed realtime when runTask returned, as passed in by AppLaunchTask.run.
   */
  final long startElapsedRealtime;
  /**
   * Elapsed realtime at run start; subtracted from both offsets.
   */
  final long elapsedBase;

  /**
   * Sets bits 0x1, 0x8, 0x2, 0x4 and 0x10 of countA as it fills each field; e.g. base 1000,
   * runTask end 1030 and callback at 1200 give startTime 30 and endTime 200.
   */
  private final Counters buildTimingData(long totalTime, long endElapsedRealtime) {
    MessageBuilder countersBuilder = Counters.DEFAULT_INSTANCE.newBuilder();
    int taskId = task.getTaskId();
    if (countersBuilder.built) {
      countersBuilder.copyOnWrite();
      countersBuilder.built = false;
    }
    Counters counters = ((Counters) countersBuilder.message);
    counters.countA |= 0x1;
    // The task id is logged minus one.
    counters.countB = taskId - 1;
    boolean hasFuture = task.hasFuture();
    if (countersBuilder.built) {
      countersBuilder.copyOnWrite();
      countersBuilder.built = false;
    }
    Counters counters2 = ((Counters) countersBuilder.message);
    counters2.countA |= 0x8;
    // True when the task used initFuture.
    counters2.active = hasFuture;
    long startElapsedRealtimeMillis = startElapsedRealtime;
    if (countersBuilder.built) {
      countersBuilder.copyOnWrite();
      countersBuilder.built = false;
    }
    Counters counters3 = ((Counters) countersBuilder.message);
    counters3.countA |= 0x2;
    counters3.startTime = (startElapsedRealtimeMillis - elapsedBase);
    long endtime = endElapsedRealtime - elapsedBase;
    if (countersBuilder.built) {
      countersBuilder.copyOnWrite();
      countersBuilder.built = false;
    }
    Counters counters4 = ((Counters) countersBuilder.message);
    counters4.countA |= 0x4;
    counters4.endTime = endtime;
    if (countersBuilder.built) {
      countersBuilder.copyOnWrite();
      countersBuilder.built = false;
    }
    Counters counters5 = ((Counters) countersBuilder.message);
    counters5.countA |= 0x10;
    counters5.total = totalTime;
    return ((Counters) countersBuilder.build());
  }

  @Override
  public final void onFailure(Throwable throwable) {
    EventSink eventSink = task.taskContext.eventSink;
    long endElapsedRealtime = SystemClock.elapsedRealtime();
    LoggingContext loggingContext = task.taskContext.loggingContext;
    LogEventBuilder logEventBuilder = LogEvent.builderFor(1376);
    MessageBuilder eventMetadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
    // Both callbacks pass startTimeMillis as totalTime.
    Counters counters = buildTimingData(startTimeMillis, endElapsedRealtime);
    if (eventMetadataBuilder.built) {
      eventMetadataBuilder.copyOnWrite();
      eventMetadataBuilder.built = false;
    }
    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) eventMetadataBuilder.message;
    eventMetadata.taskTiming = counters;
    eventMetadata.bitField0 |= 0x10000000;
    logEventBuilder.eventMetadata = ((WhProto$EventMetadata) eventMetadataBuilder.build());
    // Only failures carry CrashInfo; onSuccess leaves it unset.
    logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(throwable);
    loggingContext.setLoggingListener(logEventBuilder.build());
  }

  @Override
  public final void onSuccess(Object obj) {
    TaskContext taskContext = (TaskContext)obj;
    EventSink eventSink = task.taskContext.eventSink;
    long endElapsedRealtime = SystemClock.elapsedRealtime();
    LoggingContext loggingContext = task.taskContext.loggingContext;
    LogEventBuilder logEventBuilder = LogEvent.builderFor(1375);
    MessageBuilder eventMetadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
    Counters counters = buildTimingData(startTimeMillis, endElapsedRealtime);
    if (eventMetadataBuilder.built) {
      eventMetadataBuilder.copyOnWrite();
      eventMetadataBuilder.built = false;
    }
    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) eventMetadataBuilder.message;
    eventMetadata.taskTiming = counters;
    eventMetadata.bitField0 |= 0x10000000;
    logEventBuilder.eventMetadata = ((WhProto$EventMetadata) eventMetadataBuilder.build());
    loggingContext.setLoggingListener(logEventBuilder.build());
  }

  TaskTimingCallback(AppLaunchTask task, long startTimeMillis, long startElapsedRealtime, long elapsedBase) {
    this.task = task;
    this.startTimeMillis = startTimeMillis;
    this.startElapsedRealtime = startElapsedRealtime;
    this.elapsedBase = elapsedBase;
  }
}
