/*
 * Dagger factory that keeps one Provider for each PackageManagerProxyHandler constructor
 * dependency. Each get() asks every provider for a value and passes the results, in constructor
 * order, to a new handler. The static create builds the factory from five raw Providers given in
 * that same order.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;

import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.util.ComponentAccessChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageManagerProxyHandler_Factory implements Factory<PackageManagerProxyHandler>
{
    public final Provider<PackageDataManager> packageDataManagerProvider;
    public final Provider<ReflectionUtils> reflectionUtilsProvider;
    public final Provider<ComponentAccessChecker> componentAccessCheckerProvider;
    public final Provider<PermissionChecker> permissionCheckerProvider;
    public final Provider<Context> contextProvider;

    public PackageManagerProxyHandler_Factory(final Provider<PackageDataManager> packageDataManagerProvider, final Provider<ReflectionUtils> reflectionUtilsProvider, final Provider<ComponentAccessChecker> componentAccessCheckerProvider, final Provider<PermissionChecker> permissionCheckerProvider, final Provider<Context> contextProvider) {
        super();
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.componentAccessCheckerProvider = componentAccessCheckerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final PackageManagerProxyHandler get() {
        // Argument order must stay in step with the handler constructor: data manager, reflection
        // utils, access checker, permission checker, context.
        return new PackageManagerProxyHandler(this.packageDataManagerProvider.get(), this.reflectionUtilsProvider.get(), this.componentAccessCheckerProvider.get(), this.permissionCheckerProvider.get(), this.contextProvider.get());
    }

    /**
     * Raw Provider types are passed through unchecked, so a provider in the wrong position fails
     * only when get() runs.
     */
    public static Factory create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5) {
        return new PackageManagerProxyHandler_Factory(provider, provider2, provider3, provider4, provider5);
    }
}
