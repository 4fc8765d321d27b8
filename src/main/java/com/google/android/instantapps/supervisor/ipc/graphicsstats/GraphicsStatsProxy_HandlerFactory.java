/*
 * Creates GraphicsStatsProxy$Handler objects for a given target, fetching a ReflectionUtils from
 * the stored provider on each create call. The constructor and create reject null with a
 * NullPointerException that names the argument's index.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.AutoFactory;

public final class GraphicsStatsProxy_HandlerFactory implements
        MethodInvocationStub$MethodHandler$Factory {
  public final Provider<ReflectionUtils> reflectionUtilsProvider;

  @AutoFactory
  public GraphicsStatsProxy_HandlerFactory(
      Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.reflectionUtilsProvider = checkNotNull(reflectionUtilsProvider, 1);
  }

  @Override
  public GraphicsStatsProxy$Handler create(Object target) {
    // The target is checked before the provider is queried, so a null target fails with index 1
    // without calling the provider, and a null from the provider fails with index 2.
    return new GraphicsStatsProxy$Handler(checkNotNull(target, 1),
        checkNotNull(reflectionUtilsProvider.get(), 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
