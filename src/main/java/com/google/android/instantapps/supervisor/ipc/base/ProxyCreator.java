/*
 * Turns a service binder into a MethodInvocationStub: ServiceManagerHelper builds a proxy for the
 * named interface and service, a handler is created around that proxy, and the stub factory wraps
 * the handler. The resulting stub is the binder handed out in place of the original.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

public class ProxyCreator implements BinderWrapperFactory {

  private final ServiceManagerHelper serviceManagerHelper;
  private final MethodInvocationStub$Factory methodInvocationStubFactory;
  private final MethodInvocationStub$MethodHandler$Factory methodHandlerFactory;
  private final String interfaceClass;
  private final String serviceName;

  @Override
  public IBinder create(IBinder binder) {
    Object binderWrapper = 
        serviceManagerHelper.createProxyForBinder(interfaceClass, serviceName, binder);
    // When createProxyForBinder returns null the caller gets null, and no handler or stub is
    // created.
    if (binderWrapper == null) {
      return null;
    }
    MethodInvocationStub$MethodHandler methodHandler = methodHandlerFactory.create(binderWrapper);
    return methodInvocationStubFactory.create(methodHandler);
  }

  public ProxyCreator(ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStub$Factory methodInvocationStubFactory,
      MethodInvocationStub$MethodHandler$Factory methodHandlerFactory,
      String interfaceClass, String serviceName) {
    this.serviceManagerHelper = serviceManagerHelper;
    this.methodInvocationStubFactory = methodInvocationStubFactory;
    this.methodHandlerFactory = methodHandlerFactory;
    this.interfaceClass = interfaceClass;
    this.serviceName = serviceName;
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }
}
