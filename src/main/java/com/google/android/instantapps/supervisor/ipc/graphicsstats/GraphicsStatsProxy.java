/*
 * MethodInvocationStub subclass that only passes its handler and ReflectionUtils to the parent
 * constructor and adds no behavior of its own; GraphicsStatsProxyFactory creates it.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

public class GraphicsStatsProxy
  extends MethodInvocationStub
{
  public GraphicsStatsProxy(MethodInvocationStub$MethodHandler paramMethodHandler, ReflectionUtils paramReflectionUtils)
  {
    super(paramMethodHandler, paramReflectionUtils);
  }
}
