/*
 * Implements the dagger Factory for the battery-stats binding. get() pulls a
 * BatteryStatsProxy$BatteryStatsProxyFactory from its Provider, which
 * ServicesModule.providesBatteryStatsServiceProxyFactory hands back unchanged, and passes it
 * through AbstractClientStream2$GetFramer.c with the non-null message. create() wraps a module and
 * a provider, while the static proxy method calls the module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider batteryStatsProxyFactoryProvider;

    public ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory(ServicesModule module, Provider batteryStatsProxyFactoryProvider) {
        this.module = module;
        this.batteryStatsProxyFactoryProvider = batteryStatsProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.providesBatteryStatsServiceProxyFactory((BatteryStatsProxy$BatteryStatsProxyFactory) this.batteryStatsProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider batteryStatsProxyFactoryProvider) {
        return new ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory(module, batteryStatsProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvidesBatteryStatsServiceProxyFactory(ServicesModule module, Object factory) {
        // The argument is typed Object and cast inside, so a value of the wrong type throws
        // ClassCastException here at run time.
        return module.providesBatteryStatsServiceProxyFactory((BatteryStatsProxy$BatteryStatsProxyFactory) factory);
    }
}
