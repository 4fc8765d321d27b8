/*
 * Returns a proxy binder, for the given interface descriptor, that wraps the given binder.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

public interface BinderForwarderFactory {

  IBinder proxyFor(String interfaceDescriptor, IBinder binder);
}
