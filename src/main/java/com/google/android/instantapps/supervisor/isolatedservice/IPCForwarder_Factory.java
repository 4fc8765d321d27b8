/*
 * Builds IPCForwarder instances from four providers. Each get() call fetches a helper, a
 * reflection utility and a proxy creator from their providers. The Config provider is passed
 * through LazyProviders.toLazy instead of being called, so get() itself never fetches a Config.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import com.google.android.instantapps.supervisor.ipc.base.ReflectionProxyCreator;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.Lazy;

import javax.inject.Provider;

import unnamed.LazyProviders;

public final class IPCForwarder_Factory implements Provider<IPCForwarder> {
  private final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  private final Provider<ReflectionProxyCreator> reflectionProxyCreatorProvider;

  private final Provider<Config> configProvider;

  public IPCForwarder_Factory(
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<ReflectionProxyCreator> reflectionProxyCreatorProvider,
      Provider<Config> configProvider) {
    this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.reflectionProxyCreatorProvider = reflectionProxyCreatorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IPCForwarder get() {
    // Each call asks every provider again and constructs a new IPCForwarder. Whether the helpers
    // are shared between forwarders depends only on what those providers return.
    return newInstance(
        serviceManagerHelperProvider.get(),
        reflectionUtilsProvider.get(),
        reflectionProxyCreatorProvider.get(),
        LazyProviders.toLazy(configProvider));
  }

  public static IPCForwarder_Factory create(
      Provider<ServiceManagerHelper> serviceManagerHelperProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider,
      Provider<ReflectionProxyCreator> reflectionProxyCreatorProvider,
      Provider<Config> configProvider) {
    return new IPCForwarder_Factory(
        serviceManagerHelperProvider,
        reflectionUtilsProvider,
        reflectionProxyCreatorProvider,
        configProvider);
  }

  /**
   * Static path that skips the providers and passes already built dependencies straight to the
   * constructor, in the same order the constructor takes them.
   */
  public static IPCForwarder newInstance(
      ServiceManagerHelper serviceManagerHelper,
      ReflectionUtils reflectionUtils,
      ReflectionProxyCreator reflectionProxyCreator,
      Lazy<Config> configLazy) {
    return new IPCForwarder(
        serviceManagerHelper, reflectionUtils, reflectionProxyCreator, configLazy);
  }
}
