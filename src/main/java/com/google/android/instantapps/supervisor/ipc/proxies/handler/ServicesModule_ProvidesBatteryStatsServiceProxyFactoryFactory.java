/*
 * Dagger factory that produces the battery-stats BinderWrapperFactory. It pulls three dependencies
 * from their providers and passes them to ServicesModule.providesBatteryStatsServiceProxyFactory.
 * The held module is reused on every call, while each provider is queried afresh on each get. The
 * get path rejects a null result, but the static proxy method calls the module directly without
 * that check.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxyFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.BatteryStatsProxy_HandlerFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    private final ServicesModule module;
    private final Provider<BatteryStatsProxyFactory> batteryStatsProxyFactoryProvider;
    private final Provider<BatteryStatsProxy_HandlerFactory> batteryStatsProxyHandlerFactoryProvider;
    private final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    public ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory(ServicesModule module, Provider<BatteryStatsProxyFactory> batteryStatsProxyFactoryProvider, Provider<BatteryStatsProxy_HandlerFactory> batteryStatsProxyHandlerFactoryProvider, Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        this.module = module;
        this.batteryStatsProxyFactoryProvider = batteryStatsProxyFactoryProvider;
        this.batteryStatsProxyHandlerFactoryProvider = batteryStatsProxyHandlerFactoryProvider;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    }

    public BinderWrapperFactory get() {
        // Dependencies are resolved in this order: proxy factory, handler factory, service-manager
        // helper. A null from the module method becomes a NullPointerException carrying the quoted
        // message.
        return (BinderWrapperFactory) Preconditions.checkNotNull(this.module.providesBatteryStatsServiceProxyFactory((BatteryStatsProxyFactory) this.batteryStatsProxyFactoryProvider.get(), (BatteryStatsProxy_HandlerFactory) this.batteryStatsProxyHandlerFactoryProvider.get(), (ServiceManagerHelper) this.serviceManagerHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory without resolving any provider yet.
     */
    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<BatteryStatsProxyFactory> batteryStatsProxyFactoryProvider, Provider<BatteryStatsProxy_HandlerFactory> batteryStatsProxyHandlerFactoryProvider, Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        return new ServicesModule_ProvidesBatteryStatsServiceProxyFactoryFactory(module, batteryStatsProxyFactoryProvider, batteryStatsProxyHandlerFactoryProvider, serviceManagerHelperProvider);
    }

    /**
     * Calls the module method at once with arguments that are already resolved, bypassing both the
     * providers and the null check in get.
     */
    public static BinderWrapperFactory proxyProvidesBatteryStatsServiceProxyFactory(ServicesModule instance, BatteryStatsProxyFactory batteryStatsProxyFactory, BatteryStatsProxy_HandlerFactory batteryStatsProxyHandlerFactory, ServiceManagerHelper serviceManagerHelper) {
        return instance.providesBatteryStatsServiceProxyFactory(batteryStatsProxyFactory, batteryStatsProxyHandlerFactory, serviceManagerHelper);
    }
}
