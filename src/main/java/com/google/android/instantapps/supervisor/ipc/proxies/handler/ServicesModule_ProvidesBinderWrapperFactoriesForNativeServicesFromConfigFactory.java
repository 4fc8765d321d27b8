/*
 * Dagger factory supplying the set of BinderWrapperFactory objects that ServicesModule builds for
 * native services from the Config. get resolves the service-manager helper, the forwarder-proxy
 * factory and the config from their providers, hands them to the module and refuses a null set.
 * The constructor and create take providers in helper, forwarder, config order, which differs from
 * the field order, so callers must follow the parameter list.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory;
import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesModule_ProvidesBinderWrapperFactoriesForNativeServicesFromConfigFactory implements Factory<Set<BinderWrapperFactory>> {
    private final ServicesModule module;
    private final Provider<ConfigBinderForwarderProxyFactory> configBinderForwarderProxyFactoryProvider;
    private final Provider<Config> configProvider;
    private final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    public ServicesModule_ProvidesBinderWrapperFactoriesForNativeServicesFromConfigFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<ConfigBinderForwarderProxyFactory> configBinderForwarderProxyFactoryProvider, Provider<Config> configProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.configBinderForwarderProxyFactoryProvider = configBinderForwarderProxyFactoryProvider;
        this.configProvider = configProvider;
    }

    public Set<BinderWrapperFactory> get() {
        // Each call resolves all three providers again and asks the module for a new set. A null
        // return becomes a NullPointerException with the quoted message, while an empty set is
        // passed through.
        return (Set) Preconditions.checkNotNull(this.module.providesBinderWrapperFactoriesForNativeServicesFromConfig((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (ConfigBinderForwarderProxyFactory) this.configBinderForwarderProxyFactoryProvider.get(), (Config) this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Set<BinderWrapperFactory>> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<ConfigBinderForwarderProxyFactory> configBinderForwarderProxyFactoryProvider, Provider<Config> configProvider) {
        return new ServicesModule_ProvidesBinderWrapperFactoriesForNativeServicesFromConfigFactory(module, serviceManagerHelperProvider, configBinderForwarderProxyFactoryProvider, configProvider);
    }

    /**
     * Skips the providers and the null check and returns whatever the module method returns.
     */
    public static Set<BinderWrapperFactory> proxyProvidesBinderWrapperFactoriesForNativeServicesFromConfig(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, ConfigBinderForwarderProxyFactory configBinderForwarderProxyFactory, Config config) {
        return instance.providesBinderWrapperFactoriesForNativeServicesFromConfig(serviceManagerHelper, configBinderForwarderProxyFactory, config);
    }
}
