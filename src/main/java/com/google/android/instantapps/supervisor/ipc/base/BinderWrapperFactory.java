package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

/**
 * If create returns null, AutoProxyHelper logs and returns null.
 */
public interface BinderWrapperFactory {

  /** Returns an instance of the service given a delegate. */
  IBinder create(IBinder binder);

  /** Returns the name of the service implemented. */
  String getServiceName();
}
