/*
 * Supplies a BinderWrapperFactory by passing a ServiceManagerHelper from its provider to the
 * module's providesSurfaceFlingerProxyFactory method. The provider is queried on every get. create
 * builds an instance from a module and a provider. proxyProvidesSurfaceFlingerProxyFactory calls
 * the module method directly with a helper the caller already has.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesSurfaceFlingerProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    public ServicesModule_ProvidesSurfaceFlingerProxyFactoryFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The module's result is passed to c with the non-@Nullable @Provides message, and c's
        // return is cast to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesSurfaceFlingerProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        return new ServicesModule_ProvidesSurfaceFlingerProxyFactoryFactory(module, serviceManagerHelperProvider);
    }

    public static BinderWrapperFactory proxyProvidesSurfaceFlingerProxyFactory(ServicesModule instance, ServiceManagerHelper serviceManagerHelper) {
        return instance.providesSurfaceFlingerProxyFactory(serviceManagerHelper);
    }
}
