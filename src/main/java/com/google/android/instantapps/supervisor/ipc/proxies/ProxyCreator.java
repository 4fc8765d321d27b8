/*
 * Builds the binder that stands in for one system service. It fetches the service's interface
 * object, wraps it in a method handler, and wraps that handler in an invocation stub that is
 * returned as an IBinder. The interface class and service name are fixed at construction, and
 * getServiceName reports the same name that create looks up.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

public class ProxyCreator implements BinderWrapperFactory {
  public final ServiceManagerHelper serviceManagerHelper;
  public final MethodInvocationStubFactory methodInvocationStubFactory;
  public final MethodInvocationStub$MethodHandler$Factory methodHandlerFactory;
  public final String interfaceClass;
  public final String serviceName;

  public ProxyCreator(ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, MethodInvocationStub$MethodHandler$Factory methodHandlerFactory, String interfaceClass, String serviceName) {
    this.serviceManagerHelper = serviceManagerHelper;
    this.methodInvocationStubFactory = methodInvocationStubFactory;
    this.methodHandlerFactory = methodHandlerFactory;
    this.interfaceClass = interfaceClass;
    this.serviceName = serviceName;
  }

  @Override
  public IBinder create() {
    Object iProxy = this.serviceManagerHelper.getServiceInterface(this.interfaceClass, this.serviceName);
    // A null interface means the service could not be obtained, so null is returned instead of a
    // stub and callers of create must handle it.
    if (iProxy == null) {
      return null;
    }
    return this.methodInvocationStubFactory.create(this.methodHandlerFactory.create(iProxy));
  }

  @Override
  public String getServiceName() {
    return this.serviceName;
  }
}
