/*
 * Dagger factory that builds a PowerProxyHandler from an injected PermissionChecker provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerProxyHandler_Factory implements Factory<PowerProxyHandler> {
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public PowerProxyHandler_Factory(Provider<PermissionChecker> permissionCheckerProvider) {
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    /**
     * Asks the provider for a checker on every call and returns a new handler each time; create
     * only wraps the provider and resolves nothing.
     */
    public PowerProxyHandler get() {
        return new PowerProxyHandler((PermissionChecker) this.permissionCheckerProvider.get());
    }

    public static Factory<PowerProxyHandler> create(Provider<PermissionChecker> permissionCheckerProvider) {
        return new PowerProxyHandler_Factory(permissionCheckerProvider);
    }
}
