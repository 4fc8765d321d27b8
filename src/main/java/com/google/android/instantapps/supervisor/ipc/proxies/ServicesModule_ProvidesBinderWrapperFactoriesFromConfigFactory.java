/*
 * Implements the dagger Factory that yields the set of config-driven BinderWrapperFactory objects.
 * get() asks four Providers for a ServiceManagerHelper, a MethodInvocationStubFactory, a
 * ProxyMethodHandlerFactory and a Config, and passes them in that order to
 * ServicesModule.providesBinderWrapperFactoriesFromConfig. The resulting Set goes through
 * AbstractClientStream2$GetFramer.c with the non-null message and is cast back. create() wraps the
 * module and providers, while the static proxy method calls the module directly with ready
 * objects.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory implements Factory {
    public final ServicesModule module;
    public final Provider serviceManagerHelperProvider;
    public final Provider methodInvocationStubFactoryProvider;
    public final Provider proxyMethodHandlerFactoryProvider;
    /**
     * The Config from this provider decides how many ProxyCreators go into the set, one per
     * config.b entry, so an empty list yields an empty set.
     */
    public final Provider configProvider;

    public ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider proxyMethodHandlerFactoryProvider, Provider configProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.proxyMethodHandlerFactoryProvider = proxyMethodHandlerFactoryProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Set get() {
        // Each call rebuilds the whole set with new ProxyCreators and handlers, so two calls
        // return separate, modifiable sets.
        return (Set) AbstractClientStream2$GetFramer.c(module.providesBinderWrapperFactoriesFromConfig((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (ProxyMethodHandlerFactory) this.proxyMethodHandlerFactoryProvider.get(), (Config) this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider proxyMethodHandlerFactoryProvider, Provider configProvider) {
        return new ServicesModule_ProvidesBinderWrapperFactoriesFromConfigFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, proxyMethodHandlerFactoryProvider, configProvider);
    }

    public static Set proxyProvidesBinderWrapperFactoriesFromConfig(ServicesModule module, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, ProxyMethodHandlerFactory proxyMethodHandlerFactory, Config config) {
        return module.providesBinderWrapperFactoriesFromConfig(serviceManagerHelper, methodInvocationStubFactory, proxyMethodHandlerFactory, config);
    }
}
