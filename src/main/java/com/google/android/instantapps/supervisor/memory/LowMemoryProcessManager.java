/*
 * Checks run cheapest first: the enabled flag, then one read of /proc/meminfo, and, only when
 * memory is low, the per-process memory collection. applyLowMemoryPolicy repeats both checks, so
 * it can also be called directly with a queue and meminfo the caller already has. At most one
 * process is killed per run.
 */
package com.google.android.instantapps.supervisor.memory;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import dagger.Lazy;

import java.io.IOException;
import java.util.PriorityQueue;

import unnamed.ProcessMemoryEntry;
import unnamed.ProcessMemoryUtils;

/**
 * Frees memory for instant apps when the device runs low: while the policy is enabled and free
 * memory (MemFree of /proc/meminfo) is below the threshold, given as a percentage of MemTotal, the
 * instant-app process that uses the most memory (total PSS) and is not in the foreground is
 * killed. The policy runs before a new instant-app process starts and on memory-trim callbacks.
 */
public class LowMemoryProcessManager {
  private static final Logger logger = new Logger("LowMemoryProcessManager");

  private final Context context;
  private final SafePhenotypeFlag enabledFlag;
  private final SafePhenotypeFlag thresholdFlag;
  private final Lazy processRecordManager;
  private final BaseLoggingContext loggingContext;

  public LowMemoryProcessManager(Context context, SafePhenotypeFlag enabledFlag,
      SafePhenotypeFlag thresholdFlag, Lazy processRecordManager,
      BaseLoggingContext loggingContext) {
    this.context = context;
    this.enabledFlag = enabledFlag;
    this.thresholdFlag = thresholdFlag;
    this.processRecordManager = processRecordManager;
    this.loggingContext = loggingContext;
  }

  /** Runs the policy over the given manager's processes. */
  public void executePolicy(ProcessRecordManager manager) throws IOException, RemoteException {
    if (!isEnabled()) {
      return;
    }
    ProcMeminfoReader$ProcMeminfo meminfo = ProcMeminfoReader.read();
    if (!isLow(meminfo)) {
      return;
    }
    applyLowMemoryPolicy(manager, ProcessMemoryUtils.collectProcessMemory(context, manager),
        meminfo);
  }

  /** Kills the largest background process of topN (ordered by total PSS) if memory is low. */
  public void applyLowMemoryPolicy(ProcessRecordManager manager, PriorityQueue topN,
      ProcMeminfoReader$ProcMeminfo meminfo) {
    if (!isEnabled() || !isLow(meminfo)) {
      return;
    }
    // Polling a copy leaves the caller's topN untouched; the copy keeps topN's comparator, so
    // entries come out in the same order.
    PriorityQueue queue = new PriorityQueue(topN);
    while (!queue.isEmpty()) {
      ProcessMemoryEntry entry = (ProcessMemoryEntry) queue.poll();
      ProcessRecord record = manager.findRecordByName(entry.processName);
      // A process the manager does not know, one already dead or one in the foreground is passed
      // over for the next entry; if none qualifies, nothing is killed.
      if (record != null && record.isAlive() && !record.isForeground()) {
        logger.w("Low memory (%d of %d kB free): killing %s", meminfo.memFree, meminfo.memTotal,
            entry.processName);
        record.kill();
        return;
      }
    }
  }

  private boolean isEnabled() {
    // A null or non-Boolean flag value counts as disabled.
    return Boolean.TRUE.equals(enabledFlag.get());
  }

  private boolean isLow(ProcMeminfoReader$ProcMeminfo meminfo) {
    double thresholdPercent = ((Number) thresholdFlag.get()).doubleValue();
    // Compares without dividing: free/total below threshold/100. Example: MemTotal 4000000 kB,
    // MemFree 300000 kB and threshold 10 give 30000000 < 40000000, so memory is low; a MemTotal of
    // 0 never counts as low.
    return meminfo.memTotal > 0 && meminfo.memFree * 100.0 < thresholdPercent * meminfo.memTotal;
  }
}
