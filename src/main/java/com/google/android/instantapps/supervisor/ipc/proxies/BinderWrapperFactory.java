package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;

/**
 * Provides instances of wrappers IBinder objects.
 */
public interface BinderWrapperFactory {
  /**
   * Creates a binder wrapper instance.
   */
  IBinder create();

  /**
   * @return the system-wide name for this service.
   */
  String getServiceName();
}
