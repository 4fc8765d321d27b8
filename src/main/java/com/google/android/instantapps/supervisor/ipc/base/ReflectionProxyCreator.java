/*
 * Builds a dynamic proxy implementing IBinder, IInterface and the named interfaces, routing every
 * call to a MethodInvocationProxy over the given binder.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import unnamed.Inject;
import unnamed.Preconditions2;

public class ReflectionProxyCreator {
  private final ReflectionUtils reflectionUtils;
  private final InstrumentationHelper instrumentationHelper;

  /**
   * The binder must be non-null and at least one interface name given; names fill the slots from
   * index 2 in list order.
   */
  public IBinder createReflectionProxy(IBinder binder, List list) {
    binder.getClass();
    Preconditions2.checkArgument(list.size() > 0);
    Class[] classes = new Class[list.size() + 2];
    classes[0] = IBinder.class;
    classes[1] = IInterface.class;
    int count = 2;
    for (Object interfaceName : list) {
      classes[count] = ReflectionUtils.classForName((String) interfaceName);
      count++;
    }
    // One handler serves every interface on the proxy, sharing the binder, ReflectionUtils and
    // InstrumentationHelper.
    InvocationHandler invocationHandler =
        new MethodInvocationProxy(binder, reflectionUtils, instrumentationHelper);
    // The proxy is defined in the class loader of the first named interface.
    Object proxy =
        Proxy.newProxyInstance(classes[2].getClassLoader(), classes, invocationHandler);
    proxy.getClass();
    return (IBinder) proxy;
  }

  /**
   * Single-interface form; here the interface name comes before the binder.
   */
  public IBinder createReflectionProxy(String s, IBinder binder) {
    return createReflectionProxy(binder, Arrays.asList(new String[] {s}));
  }

  @Inject
  public ReflectionProxyCreator(ReflectionUtils reflectionUtils,
      InstrumentationHelper instrumentationHelper) {
    this.reflectionUtils = reflectionUtils;
    this.instrumentationHelper = instrumentationHelper;
  }
}
