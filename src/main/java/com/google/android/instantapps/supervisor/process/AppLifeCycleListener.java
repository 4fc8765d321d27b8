/*
 * Callbacks for a process starting, given its pid, and for one crashing, with a show flag and
 * CrashInfo.
 */
package com.google.android.instantapps.supervisor.process;

import android.app.ApplicationErrorReport;

public interface AppLifeCycleListener {
    void onProcessStarted(int pid);
    void onProcessCrashed(int pid, boolean show, ApplicationErrorReport.CrashInfo crashInfo);
}
