package com.google.android.instantapps.supervisor.process;

/**
 * A listener for whenever the set of running processes has changed. This is used to manage
 * process-scoped global listeners attached to Android system broadcasts.
 */
public interface RunningProcessesListener {
  /**
   * The argument is the total number of running processes after the change. Zero means none
   * remain, and implementations here ignore negative values.
   */
  void onRunningProcessCountChanged(int newRunningProcesses);
}
