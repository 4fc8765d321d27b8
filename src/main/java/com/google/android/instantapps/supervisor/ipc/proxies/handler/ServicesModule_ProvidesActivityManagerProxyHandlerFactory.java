/*
 * Provides the ActivityManagerProxyHandler as a javax.inject.Provider. get() takes the
 * ServiceProxyHandlers from its provider and asks the module to look the handler up there by class
 * name. The static helper hands the result to FlagRegistry.checkNotNull before returning it; a
 * missing handler already fails inside the module with a NullPointerException. Whether get()
 * returns the same handler each time depends on the registry.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.base.ServiceProxyHandlers;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvidesActivityManagerProxyHandlerFactory implements Provider {
    private final Provider handlersProvider;
    private final ServicesModule module;

    public ActivityManagerProxyHandler get() {
        return providesActivityManagerProxyHandler(this.module, (ServiceProxyHandlers) this.handlersProvider.get());
    }

    public ServicesModule_ProvidesActivityManagerProxyHandlerFactory(ServicesModule module, Provider handlersProvider) {
        this.module = module;
        this.handlersProvider = handlersProvider;
    }

    public static ServicesModule_ProvidesActivityManagerProxyHandlerFactory create(ServicesModule module, Provider handlersProvider) {
        return new ServicesModule_ProvidesActivityManagerProxyHandlerFactory(module, handlersProvider);
    }

    public static ActivityManagerProxyHandler providesActivityManagerProxyHandler(ServicesModule instance, ServiceProxyHandlers handlers) {
        ActivityManagerProxyHandler handler = instance.providesActivityManagerProxyHandler(handlers);
        FlagRegistry.checkNotNull(handler);
        return handler;
    }
}
