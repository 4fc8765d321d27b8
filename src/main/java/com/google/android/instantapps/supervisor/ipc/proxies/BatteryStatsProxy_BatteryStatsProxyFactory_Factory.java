/*
 * Dagger factory for the nested BatteryStatsProxy.BatteryStatsProxyFactory, which is built from a
 * ServiceManagerHelper, a ReflectionUtils and a SandboxEnforcer. get reads all three providers and
 * constructs a fresh instance each time. newBatteryStatsProxyFactory does the same from values the
 * caller already holds, without using any provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryStatsProxy_BatteryStatsProxyFactory_Factory implements Factory<BatteryStatsProxy.BatteryStatsProxyFactory> {
  public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;
  public final Provider<ReflectionUtils> reflectionUtilsProvider;
  public final Provider<SandboxEnforcer> sandboxEnforcerProvider;

  public BatteryStatsProxy_BatteryStatsProxyFactory_Factory(
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<SandboxEnforcer> sandboxEnforcerProvider) {
    this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
  }

  @Override
  public final BatteryStatsProxy.BatteryStatsProxyFactory get() {
    // Arguments go in helper, utils, enforcer order, matching newBatteryStatsProxyFactory below.
    return new BatteryStatsProxy.BatteryStatsProxyFactory(
        serviceManagerHelperProvider.get(),
        reflectionUtilsProvider.get(),
        sandboxEnforcerProvider.get());
  }

  public static Factory<BatteryStatsProxy.BatteryStatsProxyFactory> create(
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<SandboxEnforcer> sandboxEnforcerProvider) {
    return new BatteryStatsProxy_BatteryStatsProxyFactory_Factory(
        serviceManagerHelperProvider,
        reflectionUtilsProvider,
        sandboxEnforcerProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the factory directly; no provider is
   * consulted and nothing is cached.
   */
  public static BatteryStatsProxy.BatteryStatsProxyFactory newBatteryStatsProxyFactory(
      ServiceManagerHelper helper, ReflectionUtils utils, SandboxEnforcer enforcer) {
    return new BatteryStatsProxy.BatteryStatsProxyFactory(helper, utils, enforcer);
  }
}
