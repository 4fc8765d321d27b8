/*
 * Holds in final fields one process's name, its top activity and its memory snapshot.
 * collectProcessMemory builds these, and reportMemory reads them.
 */
package unnamed;

import android.os.Debug;

import com.google.android.instantapps.supervisor.process.common.ActivityRecord;

public final class ProcessMemoryEntry {
    public final ActivityRecord activityRecord;
    public final Debug.MemoryInfo memoryInfo;
    public final String processName;

    public ProcessMemoryEntry(String str, ActivityRecord activityRecord, Debug.MemoryInfo memoryInfo) {
        this.processName = str;
        this.activityRecord = activityRecord;
        this.memoryInfo = memoryInfo;
    }
}
