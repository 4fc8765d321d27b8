/*
 * Injection provider for ServiceProxyHandlers that reads the ReflectionBasedFactory and Config
 * providers on every get.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;

import javax.inject.Provider;

public final class ServiceProxyHandlers_Factory implements Provider<ServiceProxyHandlers>{

  private final Provider reflectionBasedFactoryProvider;
  private final Provider configProvider;

  public ServiceProxyHandlers_Factory(
      Provider reflectionBasedFactoryProvider,
      Provider configProvider) {
    this.reflectionBasedFactoryProvider = reflectionBasedFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ServiceProxyHandlers get() {
    // Each call builds a new ServiceProxyHandlers, so every handler and transform named in the
    // config is instantiated again.
    return newInstance((ReflectionBasedFactory) reflectionBasedFactoryProvider.get(), (Config) configProvider.get());
  }

  public static ServiceProxyHandlers_Factory create(
      Provider reflectionBasedFactoryProvider,
      Provider configProvider) {
    return new ServiceProxyHandlers_Factory(reflectionBasedFactoryProvider, configProvider);
  }

  /**
   * Builds directly from given instances, running the whole config scan; construction throws if
   * the config names an unknown service type or a transform of the wrong kind.
   */
  public static ServiceProxyHandlers newInstance(ReflectionBasedFactory reflectionBasedFactory, Config config) {
    return new ServiceProxyHandlers(reflectionBasedFactory, config);
  }

}
