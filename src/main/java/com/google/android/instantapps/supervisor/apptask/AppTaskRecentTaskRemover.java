package com.google.android.instantapps.supervisor.apptask;

/** Clears an InstantApp's task from recents */
public interface AppTaskRecentTaskRemover {
    /**
     * AppTaskFetcher calls this when addAppTask returns -1, to free room before its single retry.
     */
    void clearLeastRecentlyUsedInstantApp();
}
