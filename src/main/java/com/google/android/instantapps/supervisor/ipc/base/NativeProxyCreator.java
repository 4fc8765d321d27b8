/*
 * Wraps a service binder in a BinderForwarderProxy from the given factory and reports the service
 * name it serves.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

public class NativeProxyCreator implements BinderWrapperFactory {

  private final BinderForwarderProxy.Factory binderForwarderFactory;
  private final String serviceName;

  public NativeProxyCreator(
      BinderForwarderProxy.Factory binderForwarderFactory, 
      String serviceName) {
    this.binderForwarderFactory = binderForwarderFactory;
    this.serviceName = serviceName;
  }

  @Override
  public IBinder create(IBinder binder) {
    // A missing binder yields null instead of a forwarder wrapping nothing.
    if (binder == null) {
      return null;
    }
    return binderForwarderFactory.create(binder);
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }
}
