/*
 * Fans out each running-process count change to an injected set of listeners. Every listener is
 * notified in its own task on the given executor, so the caller does not wait for any listener to
 * run.
 */
package com.google.android.instantapps.supervisor.process;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/** A {@link RunningProcessesListener} that propagates events to set of other listeners. */
public class CompositeRunningProcessListener implements RunningProcessesListener {

  private final Executor executor;
  private final Set<RunningProcessesListener> listenerSet;

  @Inject
  public CompositeRunningProcessListener(
      Executor executor, Set<RunningProcessesListener> listenerSet) {
    this.executor = executor;
    this.listenerSet = listenerSet;
  }

  @Override
  public void onRunningProcessCountChanged(int newRunningProcesses) {
    for (RunningProcessesListener runningProcessesListener : listenerSet) {
      // Each task captures the count it was given, but the order in which listeners run depends on
      // the executor.
      executor.execute(
          () -> runningProcessesListener.onRunningProcessCountChanged(newRunningProcesses));
    }
  }
}
