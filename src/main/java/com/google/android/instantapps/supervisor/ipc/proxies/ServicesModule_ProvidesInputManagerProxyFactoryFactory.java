package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

/**
 * Supplies a BinderWrapperFactory by passing the input manager proxy factory from its provider to
 * the module's providesInputManagerProxyFactory method. The provider is queried on every get.
 * create builds an instance from the module and provider. The static proxy method skips the
 * provider and calls the module method with an argument supplied by the caller.
 */
public final class ServicesModule_ProvidesInputManagerProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    public final Provider<InputManagerProxy$InputManagerProxyFactory> inputManagerProxyFactoryProvider;

    public ServicesModule_ProvidesInputManagerProxyFactoryFactory(ServicesModule module, Provider<InputManagerProxy$InputManagerProxyFactory> inputManagerProxyFactoryProvider) {
        this.module = module;
        this.inputManagerProxyFactoryProvider = inputManagerProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The module's result goes to c with the non-@Nullable @Provides message, and c's return
        // is cast to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesInputManagerProxyFactory((InputManagerProxy$InputManagerProxyFactory) this.inputManagerProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<InputManagerProxy$InputManagerProxyFactory> inputManagerProxyFactoryProvider) {
        return new ServicesModule_ProvidesInputManagerProxyFactoryFactory(module, inputManagerProxyFactoryProvider);
    }

    /**
     * The parameter is typed Object and cast on the way in, so an argument of any other type fails
     * with ClassCastException before the module is reached.
     */
    public static BinderWrapperFactory proxyProvidesInputManagerProxyFactory(ServicesModule instance, Object inputManagerProxyFactory) {
        return instance.providesInputManagerProxyFactory((InputManagerProxy$InputManagerProxyFactory) inputManagerProxyFactory);
    }
}
