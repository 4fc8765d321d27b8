package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$Factory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BatteryStatsProxy instances from a caller-supplied handler and a ReflectionUtils taken
 * fresh from the provider on each create call. It fails fast with a NullPointerException naming
 * the argument index when any value is null.
 */
public class BatteryStatsProxyFactory implements MethodInvocationStub$Factory {
  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  @Inject
  public BatteryStatsProxyFactory(Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.reflectionUtilsProvider = checkNotNull(reflectionUtilsProvider, 1);
  }

  @Override
  public BatteryStatsProxy create(MethodInvocationStub$MethodHandler handler) {
    return new BatteryStatsProxy(checkNotNull(handler, 1),
        checkNotNull(reflectionUtilsProvider.get(), 2));
  }

  /**
   * Indices count from 1 within each call: in the constructor 1 is the provider, and in create 1
   * is the handler and 2 is the provider's result.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked"
          + " @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
