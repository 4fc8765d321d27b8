/*
 * Implements the dagger Factory that exposes the ActivityManagerProxyHandler. get() pulls
 * ServiceProxyHandlers from its Provider and passes them to
 * ServicesModule.providesActivityManagerProxyHandler, which looks the handler up by name and casts
 * it. The result then goes through AbstractClientStream2$GetFramer.c with the non-null message and
 * is cast a second time. The static proxy method skips the Provider and the c call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.ServiceProxyHandlers;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesActivityManagerProxyHandlerFactory implements Factory {
    public final ServicesModule module;
    public final Provider handlersProvider;

    public ServicesModule_ProvidesActivityManagerProxyHandlerFactory(ServicesModule module, Provider handlersProvider) {
        this.module = module;
        this.handlersProvider = handlersProvider;
    }

    @Override
    public final ActivityManagerProxyHandler get() {
        // A fresh lookup in the ServiceProxyHandlers happens on each call; nothing is cached in
        // this class.
        return (ActivityManagerProxyHandler) AbstractClientStream2$GetFramer.c(module.providesActivityManagerProxyHandler((ServiceProxyHandlers) this.handlersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider handlersProvider) {
        return new ServicesModule_ProvidesActivityManagerProxyHandlerFactory(module, handlersProvider);
    }

    public static ActivityManagerProxyHandler proxyProvidesActivityManagerProxyHandler(ServicesModule module, ServiceProxyHandlers handlers) {
        return module.providesActivityManagerProxyHandler(handlers);
    }
}
