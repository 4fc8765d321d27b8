package com.google.android.instantapps.supervisor.memory;

/**
 * Holds the MemTotal and MemFree values read from /proc/meminfo.
 */
public class ProcMeminfoReader$ProcMeminfo {
    /**
     * Both values are kept exactly as read, with no check that memFree is at most memTotal.
     */
    public final long memTotal;
    public final long memFree;

    ProcMeminfoReader$ProcMeminfo(long memTotal, long memFree) {
        this.memTotal = memTotal;
        this.memFree = memFree;
    }
}
