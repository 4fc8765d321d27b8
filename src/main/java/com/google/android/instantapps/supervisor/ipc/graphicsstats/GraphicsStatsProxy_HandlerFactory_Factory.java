/*
 * Supplies GraphicsStatsProxy_HandlerFactory instances to the injection framework, each built
 * around the same stored ReflectionUtils provider. get goes through the static newInstance, while
 * create only wraps the provider.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.Factory;

public final class GraphicsStatsProxy_HandlerFactory_Factory implements Factory<GraphicsStatsProxy_HandlerFactory> {

    public final Provider<ReflectionUtils> reflectionUtilsProvider;

    @Override
    public final GraphicsStatsProxy_HandlerFactory get() {
        return newInstance(reflectionUtilsProvider);
    }

    public GraphicsStatsProxy_HandlerFactory_Factory(Provider<ReflectionUtils> reflectionUtilsProvider) {
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    public static GraphicsStatsProxy_HandlerFactory_Factory create(Provider<ReflectionUtils> reflectionUtilsProvider) {
        return new GraphicsStatsProxy_HandlerFactory_Factory(reflectionUtilsProvider);
    }

    public static GraphicsStatsProxy_HandlerFactory newInstance(Provider<ReflectionUtils> reflectionUtilsProvider) {
        // The provider is passed unresolved; the handler factory's constructor throws
        // NullPointerException, naming index 1, if it is null, and the provider is only queried
        // later when handlers are created.
        return new GraphicsStatsProxy_HandlerFactory(reflectionUtilsProvider);
    }
}
