/*
 * Factory for the combined AllPropertiesQuery. Each get() fetches the current set of property
 * queries and an executor from two providers and passes both to
 * DeviceQueryModule.providesDeviceDetailsQuery.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.AllPropertiesQuery;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesDeviceDetailsQueryFactory
        implements Factory<AllPropertiesQuery> {
    private final DeviceQueryModule module;
    /**
     * Supplies the queries to combine; its elements have the same type that the single-query
     * factories return.
     */
    private final Provider<Set<DevicePropertyQuery<? extends DeviceProperty>>> propertyQueriesProvider;
    /**
     * Called on every get(), so each combined query receives whatever executor this provider
     * yields at that moment.
     */
    private final Provider<ListeningExecutorService> executorServiceProvider;

    public DeviceQueryModule_ProvidesDeviceDetailsQueryFactory(
        DeviceQueryModule module,
        Provider<Set<DevicePropertyQuery<? extends DeviceProperty>>> propertyQueriesProvider,
        Provider<ListeningExecutorService> executorServiceProvider) {
        this.module = module;
        this.propertyQueriesProvider = propertyQueriesProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public AllPropertiesQuery get() {
        // The set is fetched before the executor because Java evaluates arguments left to right. A
        // null combined query throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesDeviceDetailsQuery(propertyQueriesProvider.get(),
                executorServiceProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the three collaborators.
     */
    public static Factory<AllPropertiesQuery> create(
        DeviceQueryModule module,
        Provider<Set<DevicePropertyQuery<? extends DeviceProperty>>> propertyQueriesProvider,
        Provider<ListeningExecutorService> executorServiceProvider) {
        return new DeviceQueryModule_ProvidesDeviceDetailsQueryFactory(module, propertyQueriesProvider,
                executorServiceProvider);
    }
}
