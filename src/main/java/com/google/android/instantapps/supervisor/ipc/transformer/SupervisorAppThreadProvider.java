package com.google.android.instantapps.supervisor.ipc.transformer;

import android.os.IBinder;

/**
 * Interface to provide a Supervisor IApplicationThread {@link IBinder}.
 */
public interface SupervisorAppThreadProvider {
  /**
   * This binder is substituted for every IApplicationThread parameter.
   */
  IBinder getSupervisorAppThread();
}
