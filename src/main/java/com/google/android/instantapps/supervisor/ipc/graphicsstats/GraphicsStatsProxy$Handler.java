/*
 * Method handler that forwards each call to a stored target object through reflection.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;

public class GraphicsStatsProxy$Handler
  implements MethodInvocationStub$MethodHandler
{
  public final Object proxy;
  public final ReflectionUtils reflectionUtils;
  
  GraphicsStatsProxy$Handler(Object paramObject, ReflectionUtils paramReflectionUtils)
  {
    proxy = paramObject;
    reflectionUtils = paramReflectionUtils;
  }
  
  public Object handleMethod(Method paramMethod, Object... paramVarArgs)
  {
    // Invokes the given Method on proxy with the arguments as passed, so the Method must apply to
    // proxy's class.
    return ReflectionUtils.invokeMethod(proxy, paramMethod, paramVarArgs);
  }
  
  public Method lookupMethod(String paramString1, String paramString2, Class[] paramArrayOfClass)
  {
    // The first string argument is ignored; only the second name and the parameter types are
    // matched against the target's class.
    return ReflectionUtils.findMethod(proxy.getClass(), paramString2, paramArrayOfClass);
  }
}
