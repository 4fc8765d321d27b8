/*
 * Supplies SearchManagerProxyHandler instances as a javax.inject.Provider. get() pulls the package
 * data manager, context and reflection utilities from their own providers on each call and passes
 * them, in that order, to the handler's constructor, so every call builds a new handler. The
 * providers are raw, so a provider that yields the wrong type fails with a ClassCastException at
 * the cast in get().
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;

import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class SearchManagerProxyHandler_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider packageDataManagerProvider;
    private final Provider reflectionUtilsProvider;

    public SearchManagerProxyHandler get() {
        return newInstance((PackageDataManager) this.packageDataManagerProvider.get(), (Context) this.contextProvider.get(), (ReflectionUtils) this.reflectionUtilsProvider.get());
    }

    public SearchManagerProxyHandler_Factory(Provider packageDataManagerProvider, Provider contextProvider, Provider reflectionUtilsProvider) {
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.contextProvider = contextProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    /**
     * create wraps three providers, and newInstance builds one handler from values already in
     * hand.
     */
    public static SearchManagerProxyHandler_Factory create(Provider packageDataManagerProvider, Provider contextProvider, Provider reflectionUtilsProvider) {
        return new SearchManagerProxyHandler_Factory(packageDataManagerProvider, contextProvider, reflectionUtilsProvider);
    }

    public static SearchManagerProxyHandler newInstance(PackageDataManager packageDataManager, Context context, ReflectionUtils reflectionUtils) {
        return new SearchManagerProxyHandler(packageDataManager, context, reflectionUtils);
    }
}
