package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler$Factory;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates a BatteryStatsProxy.Handler for a given target object. A ReflectionUtils and a
 * SandboxEnforcer are drawn from the providers at each create call, so each handler gets whatever
 * the providers return at that time. Null values throw a NullPointerException that carries the
 * argument index.
 */
public final class BatteryStatsProxy_HandlerFactory
    implements MethodInvocationStub$MethodHandler$Factory {
  private final Provider<ReflectionUtils> reflectionUtilsProvider;
  private final Provider<SandboxEnforcer> sandboxEnforcerProvider;

  @Inject
  public BatteryStatsProxy_HandlerFactory(
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<SandboxEnforcer> sandboxEnforcerProvider) {
    this.reflectionUtilsProvider = checkNotNull(reflectionUtilsProvider, 1);
    this.sandboxEnforcerProvider = checkNotNull(sandboxEnforcerProvider, 2);
  }

  @Override
  public BatteryStatsProxy.Handler create(Object proxy) {
    // Indices are 1 for the proxy, 2 for the reflection utils and 3 for the enforcer; a null
    // returned by either provider is reported the same way as a null argument.
    return new BatteryStatsProxy.Handler(checkNotNull(proxy, 1),
        checkNotNull(reflectionUtilsProvider.get(), 2),
        checkNotNull(sandboxEnforcerProvider.get(), 3));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked"
          + " @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
