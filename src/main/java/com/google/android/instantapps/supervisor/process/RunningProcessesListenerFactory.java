package com.google.android.instantapps.supervisor.process;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates {@link RunningProcessesListener} instances.
 */
public final class RunningProcessesListenerFactory {
  /**
   * Creates a {@link RunningProcessesListener} that starts the specified {@link Service} when
   * a process is running and stops the service when no processes remain.
   */
  public static RunningProcessesListener createForService(
      final Context context, final Class<? extends Service> service) {
    // Works like ProcessScopedBroadcastManager. The service is started on the first positive
    // count, stopped on zero, and negative counts are ignored.
    return new RunningProcessesListener() {
	  // Store the state to avoid repeated start/stop service calls.
      private final AtomicBoolean isStarted = new AtomicBoolean();

      @Override
      public void onRunningProcessCountChanged(int newRunningProcesses) {
        if (newRunningProcesses == 0) {
          // Stops only after an earlier start. A zero count that arrives first does not call
          // stopService.
          if (isStarted.compareAndSet(true, false)) {
            context.stopService(new Intent(context, service));
          }
        } else if (newRunningProcesses > 0) {
          if (isStarted.compareAndSet(false, true)) {
            context.startService(new Intent(context, service));
          }
        }
      }
    };
  }
}
