/*
 * Provides, as a javax.inject.Provider, the set of binder wrapper factories built from the service
 * proxy config. get() pulls five dependencies from their providers: the service manager helper,
 * the method invocation stub factory, the config forwarder factory, the proxy method handler
 * factory and the config. It passes them in that order to
 * ServicesModule.providesBinderWrapperFactoriesFromConfig, which rebuilds the set on every call
 * from the config the provider returns at that moment. The static helper sends the set through
 * FlagRegistry.checkNotNull before returning it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.ConfigBinderForwarderProxyFactory;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.ProxyMethodHandlerFactory;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.Set;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory implements Provider {
    private final Provider configBinderForwarderProxyFactoryProvider;
    private final Provider configProvider;
    private final Provider methodInvocationStubFactoryProvider;
    private final ServicesModule module;
    private final Provider proxyMethodHandlerFactoryProvider;
    private final Provider serviceManagerHelperProvider;

    public Set get() {
        // Each dependency is fetched from its provider on every call. The raw casts throw
        // ClassCastException if a provider yields another type, and an unknown interface type in
        // the config surfaces here as the module's IllegalStateException.
        return providesBinderWrapperFactoriesFromConfig(this.module, (ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (ConfigBinderForwarderProxyFactory) this.configBinderForwarderProxyFactoryProvider.get(), (ProxyMethodHandlerFactory) this.proxyMethodHandlerFactoryProvider.get(), (Config) this.configProvider.get());
    }

    /**
     * Parameter order must match create and the module method's argument order, because callers
     * pass providers by position.
     */
    public ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider configBinderForwarderProxyFactoryProvider, Provider proxyMethodHandlerFactoryProvider, Provider configProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.configBinderForwarderProxyFactoryProvider = configBinderForwarderProxyFactoryProvider;
        this.proxyMethodHandlerFactoryProvider = proxyMethodHandlerFactoryProvider;
        this.configProvider = configProvider;
    }

    public static ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory create(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider configBinderForwarderProxyFactoryProvider, Provider proxyMethodHandlerFactoryProvider, Provider configProvider) {
        return new ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, configBinderForwarderProxyFactoryProvider, proxyMethodHandlerFactoryProvider, configProvider);
    }

    public static Set providesBinderWrapperFactoriesFromConfig(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, ConfigBinderForwarderProxyFactory configBinderForwarderProxyFactory, ProxyMethodHandlerFactory proxyMethodHandlerFactory, Config config) {
        Set set = instance.providesBinderWrapperFactoriesFromConfig(serviceManagerHelper, methodInvocationStubFactory, configBinderForwarderProxyFactory, proxyMethodHandlerFactory, config);
        FlagRegistry.checkNotNull(set);
        return set;
    }
}
