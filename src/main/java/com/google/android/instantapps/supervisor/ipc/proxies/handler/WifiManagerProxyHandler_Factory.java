/*
 * Dependency-injection provider for WifiManagerProxyHandler. On every call, get() resolves the
 * ReflectionUtils provider and builds a new handler. create() and newInstance() are static
 * shortcuts, one for making the factory and one for making a handler from a value already
 * resolved.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class WifiManagerProxyHandler_Factory implements Provider<WifiManagerProxyHandler> {
    private final Provider<ReflectionUtils> reflectionUtilsProvider;

    public WifiManagerProxyHandler_Factory(Provider<ReflectionUtils> reflectionUtilsProvider) {
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    /**
     * Nothing is cached here, so repeated calls return distinct handlers.
     */
    public WifiManagerProxyHandler get() {
        return newInstance((ReflectionUtils) this.reflectionUtilsProvider.get());
    }

    public static WifiManagerProxyHandler_Factory create(Provider<ReflectionUtils> reflectionUtilsProvider) {
        return new WifiManagerProxyHandler_Factory(reflectionUtilsProvider);
    }

    public static WifiManagerProxyHandler newInstance(ReflectionUtils reflectionUtils) {
        return new WifiManagerProxyHandler(reflectionUtils);
    }
}
