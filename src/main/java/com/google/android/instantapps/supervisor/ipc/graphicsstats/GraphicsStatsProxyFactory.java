/*
 * Builds a GraphicsStatsProxy around a given method handler, taking ReflectionUtils from an
 * injected provider on each create call. A null is rejected with a NullPointerException naming the
 * argument index.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$Factory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.Inject;

public class GraphicsStatsProxyFactory
  implements MethodInvocationStub$Factory
{
  public final Provider reflectionUtilsProvider;
  
  @Inject
  public GraphicsStatsProxyFactory(Provider paramProvider)
  {
    reflectionUtilsProvider = (Provider)checkNotNull(paramProvider, 1);
  }
  
  public GraphicsStatsProxy create(MethodInvocationStub$MethodHandler paramMethodHandler)
  {
    // The handler is checked as argument 1 and the provider's ReflectionUtils as argument 2, so a
    // null from the provider fails here rather than inside the proxy.
    return new GraphicsStatsProxy((MethodInvocationStub$MethodHandler)checkNotNull(paramMethodHandler, 1), (ReflectionUtils)checkNotNull((ReflectionUtils)reflectionUtilsProvider.get(), 2));
  }
  
  private static Object checkNotNull(Object paramObject, int paramInt)
  {
    if (paramObject == null) {
      // The index appears only in the message and starts at 1; the constructor also reports its
      // provider as 1.
      throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(paramInt).toString());
    }
    return paramObject;
  }
}
