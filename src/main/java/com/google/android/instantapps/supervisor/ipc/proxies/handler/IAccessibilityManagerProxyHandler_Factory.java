/*
 * Supplies IAccessibilityManagerProxyHandler objects: each get() resolves the WindowProxyManager
 * provider and passes the result to newInstance(), which builds a new handler.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import javax.inject.Provider;

public final class IAccessibilityManagerProxyHandler_Factory implements Provider {
    private final Provider windowProxyManagerProvider;

    @Override
    public IAccessibilityManagerProxyHandler get() {
        // The provider's result is cast to WindowProxyManager; a value of another type fails here
        // with a ClassCastException.
        return newInstance((WindowProxyManager) this.windowProxyManagerProvider.get());
    }

    public IAccessibilityManagerProxyHandler_Factory(Provider windowProxyManagerProvider) {
        this.windowProxyManagerProvider = windowProxyManagerProvider;
    }

    public static IAccessibilityManagerProxyHandler_Factory create(
            Provider windowProxyManagerProvider) {
        // Returns a new factory wrapping the given provider on every call; nothing is cached.
        return new IAccessibilityManagerProxyHandler_Factory(windowProxyManagerProvider);
    }

    public static IAccessibilityManagerProxyHandler newInstance(
            WindowProxyManager windowProxyManager) {
        return new IAccessibilityManagerProxyHandler(windowProxyManager);
    }
}
