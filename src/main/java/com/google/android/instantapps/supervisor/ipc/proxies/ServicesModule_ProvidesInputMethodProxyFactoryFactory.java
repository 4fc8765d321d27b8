package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

/**
 * Supplies a BinderWrapperFactory by passing the input method proxy factory from its provider to
 * the module's providesInputMethodProxyFactory method. Each get queries the provider again. create
 * builds an instance from a module and a provider. proxyProvidesInputMethodProxyFactory calls the
 * module method directly with a ready-made argument.
 */
public final class ServicesModule_ProvidesInputMethodProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    public final Provider<InputMethodProxy$InputMethodProxyFactory> inputMethodProxyFactoryProvider;

    public ServicesModule_ProvidesInputMethodProxyFactoryFactory(ServicesModule module, Provider<InputMethodProxy$InputMethodProxyFactory> inputMethodProxyFactoryProvider) {
        this.module = module;
        this.inputMethodProxyFactoryProvider = inputMethodProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The module's return value goes to c together with the non-@Nullable @Provides message,
        // and the result is cast to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesInputMethodProxyFactory((InputMethodProxy$InputMethodProxyFactory) this.inputMethodProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<InputMethodProxy$InputMethodProxyFactory> inputMethodProxyFactoryProvider) {
        return new ServicesModule_ProvidesInputMethodProxyFactoryFactory(module, inputMethodProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvidesInputMethodProxyFactory(ServicesModule instance, InputMethodProxy$InputMethodProxyFactory inputMethodProxyFactory) {
        return instance.providesInputMethodProxyFactory(inputMethodProxyFactory);
    }
}
