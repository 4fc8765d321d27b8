/*
 * Builds GraphicsStatsProxyFactory instances for the injection framework from a provider of
 * ReflectionUtils. get delegates to the static newInstance, and create only wraps the provider in
 * a new factory. The provider itself is handed on, so no ReflectionUtils is resolved here.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.Factory;

public final class GraphicsStatsProxyFactory_Factory implements Factory<GraphicsStatsProxyFactory> {

    public final Provider<ReflectionUtils> reflectionUtilsProvider;

    @Override
    public final GraphicsStatsProxyFactory get() {
        // Each call builds a new GraphicsStatsProxyFactory; nothing is cached between calls.
        return newInstance(reflectionUtilsProvider);
    }

    public GraphicsStatsProxyFactory_Factory(Provider<ReflectionUtils> reflectionUtilsProvider) {
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    public static GraphicsStatsProxyFactory_Factory create(Provider<ReflectionUtils> reflectionUtilsProvider) {
        return new GraphicsStatsProxyFactory_Factory(reflectionUtilsProvider);
    }

    public static GraphicsStatsProxyFactory newInstance(Provider<ReflectionUtils> reflectionUtilsProvider) {
        return new GraphicsStatsProxyFactory(reflectionUtilsProvider);
    }
}
