/*
 * Handles trim-memory calls on the application thread in two stages. First it forwards the level
 * to instant app processes that are alive, not in the foreground and answering pings. Next it
 * reads /proc/meminfo, gathers per-process memory for the isolated processes, and reports both
 * under an event type derived from the level. Finally it applies the low-memory policy when the
 * level is severe. canHandle accepts every parcel, and both return paths end through
 * completeHandleBehavior, so the fallback runs when one is supplied.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;
import com.google.android.instantapps.supervisor.memory.LowMemoryProcessManager;
import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader;
import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader$ProcMeminfo;
import com.google.android.instantapps.supervisor.process.common.ActivityRecord;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.PriorityQueue;
import java.util.Set;

import unnamed.ActivityRecordImpl;
import unnamed.EventTypeConverter;
import unnamed.ProcessMemoryUtils;

public class TrimMemoryHandler extends TransactionHandler {
  private static final String TAG = "TrimMemoryHandler";
  private static final Logger logger = new Logger(TAG);

  /**
   * Passed to ProcessMemoryUtils.collectProcessMemory when gathering per-process memory.
   */
  private final Context context;
  private final LowMemoryProcessManager lowMemoryProcessManager;
  private final ComponentCallbackLogger componentCallbackLogger;
  private final ProcessRecordManager processRecordManager;

  public TrimMemoryHandler(Context context, LowMemoryProcessManager lowMemoryProcessManager,
      ComponentCallbackLogger componentCallbackLogger, ProcessRecordManager processRecordManager) {
    this.context = context;
    this.lowMemoryProcessManager = lowMemoryProcessManager;
    this.componentCallbackLogger = componentCallbackLogger;
    this.processRecordManager = processRecordManager;
  }

  @Override
  protected String getLogTag() {
    return TAG;
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    return true;
  }

  @Override
  protected boolean handle(
      int i, Parcel data, Parcel reply, int flags, FallbackBehavior behavior)
      throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    // The same data parcel object is handed to each process's transact in the loop below.
    int level = data.readInt();

    // Forward the trim memory call to the live instant app processes.
    for (ProcessRecord record : (Set<ProcessRecord>) processRecordManager
            .getAllRecords()) {
      // Foreground and dead records are skipped, so only background, live processes receive the
      // trim call.
      if (record.isForeground() || !record.isAlive()) {
        getLogger();
        record.getProcessName();
        continue;
      }

      IsolatedAppThread instantAppThread = record.getAppThread();
      if (!instantAppThread.pingBinder()) {
        record.getPid();
        record.getProcessName();
        continue;
      }

      // At the UI hidden level, only processes whose top activity is not started get the call.
      if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
        ActivityRecord topActivity = record.getTopActivity();
        if (topActivity != null && !((ActivityRecordImpl) topActivity)
            .isStarted) {
          instantAppThread.transact(i, data, reply, flags);
        }
      } else {
        instantAppThread.transact(i, data, reply, flags);
      }
    }

    // Inspect the proc/mem info file.
    ProcMeminfoReader$ProcMeminfo procMeminfo;
    try {
      // If the read fails, reporting and the policy are skipped, but the fallback still runs.
      procMeminfo = ProcMeminfoReader.read();
    } catch (Exception e) {
      logger.error(e, "Exception when retrieving /proc/meminfo file.");
      return completeHandleBehavior(behavior, data);
    }

    // This queue feeds both the memory report and the low-memory policy below.
    PriorityQueue isolatedProcessesTopN = ProcessMemoryUtils.collectProcessMemory(
        context, processRecordManager);

    // Map the trim level to its name and to the reported event type.
    ComponentCallbackLogger componentCallbackLogger =
        this.componentCallbackLogger;
    Integer levelInteger = level;
    String levelName = componentCallbackLogger.levelNames.containsKey(levelInteger) ?
        (String) componentCallbackLogger.levelNames.get(levelInteger) :
        null;
    // Levels missing from levelEventNumbers are reported with event type 1334; mapped levels go
    // through EventTypeConverter.
    Integer eventNumber = (Integer) componentCallbackLogger.levelEventNumbers.get(levelInteger);
    int reportingEventType = eventNumber != null ?
        EventTypeConverter.toEventType(eventNumber) :
        1334;
    ProcessMemoryUtils.reportMemory(
        componentCallbackLogger.loggingContext, reportingEventType, procMeminfo, isolatedProcessesTopN);

    // Now execute memory management policy.
    executeProcessManagementPolicy(level, procMeminfo, isolatedProcessesTopN);

    return completeHandleBehavior(behavior, data);
  }

  private static boolean completeHandleBehavior(FallbackBehavior behavior, Parcel data)
      throws RemoteException {
    // A null fallback means the call counts as handled and returns true; otherwise the fallback's
    // result is returned.
    return behavior == null ? true : behavior.execute(data);
  }

  /**
   * Applies the low memory process policy for the trim levels that call for it.
   */
  private void executeProcessManagementPolicy(
      int level, ProcMeminfoReader$ProcMeminfo procMeminfo,
      PriorityQueue isolatedProcessesTopN) {
    // Only RUNNING_LOW, RUNNING_CRITICAL, COMPLETE and MODERATE trigger the policy. UI_HIDDEN,
    // BACKGROUND and RUNNING_MODERATE fall to the default branch.
    switch (level) {
      case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
      case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
      case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
      case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
        lowMemoryProcessManager.applyLowMemoryPolicy(
            processRecordManager,
            isolatedProcessesTopN, procMeminfo);
        break;
      default:
        // Other levels need no process management.
        break;
    }
  }
}
