/*
 * Creates a new ServiceProxyHandlers on each get call from the current Config and
 * ReflectionBasedFactory providers. It keeps no instance of its own, so every call repeats the
 * full walk of the config and the reflective instantiation. create is a static shorthand for the
 * constructor.
 */
package com.google.android.instantapps.supervisor.ipc;

import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProxyHandlers_Factory implements Factory<ServiceProxyHandlers> {
  public final Provider<Config> configProvider;
  public final Provider<ReflectionBasedFactory> reflectionBasedFactoryProvider;

  public ServiceProxyHandlers_Factory(
      Provider<Config> configProvider,
      Provider<ReflectionBasedFactory> reflectionBasedFactoryProvider) {
    this.configProvider = configProvider;
    this.reflectionBasedFactoryProvider = reflectionBasedFactoryProvider;
  }

  @Override
  public final ServiceProxyHandlers get() {
    // Providers are read in the order of the constructor's arguments, Config first, at the moment
    // get is called.
    return new ServiceProxyHandlers(configProvider.get(), reflectionBasedFactoryProvider.get());
  }

  public static Factory<ServiceProxyHandlers> create(
      Provider<Config> configProvider,
      Provider<ReflectionBasedFactory> reflectionBasedFactoryProvider) {
    return new ServiceProxyHandlers_Factory(configProvider, reflectionBasedFactoryProvider);
  }
}
