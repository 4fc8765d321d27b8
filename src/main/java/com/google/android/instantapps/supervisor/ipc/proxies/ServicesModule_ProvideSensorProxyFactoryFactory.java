/*
 * Implements the dagger Factory for the sensor binding. get() pulls a
 * SensorProxy$SensorProxyFactory from its Provider, lets ServicesModule.provideSensorProxyFactory
 * return it unchanged, and passes the result through AbstractClientStream2$GetFramer.c with the
 * non-null message before casting. create() wraps a module and a provider, while the static proxy
 * method calls the module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvideSensorProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider sensorProxyFactoryProvider;

    public ServicesModule_ProvideSensorProxyFactoryFactory(ServicesModule module, Provider sensorProxyFactoryProvider) {
        this.module = module;
        this.sensorProxyFactoryProvider = sensorProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // Whether repeated calls share one sensor factory depends only on the provider, since the
        // module adds no caching.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.provideSensorProxyFactory((SensorProxy$SensorProxyFactory) this.sensorProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider sensorProxyFactoryProvider) {
        return new ServicesModule_ProvideSensorProxyFactoryFactory(module, sensorProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvideSensorProxyFactory(ServicesModule module, SensorProxy$SensorProxyFactory factory) {
        return module.provideSensorProxyFactory(factory);
    }
}
