/*
 * Factory for the binder query. Every get() fetches a BinderInternalQuery from the provider and
 * returns it through DeviceQueryModule.providesBinderInternalQuery, under the common query type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.BinderInternalQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesBinderInternalQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Queried on every get(); the factory holds no cached copy.
     */
    private final Provider<BinderInternalQuery> binderInternalQueryProvider;

    public DeviceQueryModule_ProvidesBinderInternalQueryFactory(
            DeviceQueryModule module,
            Provider<BinderInternalQuery> binderInternalQueryProvider) {
        this.module = module;
        this.binderInternalQueryProvider = binderInternalQueryProvider;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // The provided instance passes through the module untouched; a null outcome raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesBinderInternalQuery(binderInternalQueryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory from its two collaborators without calling them.
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(DeviceQueryModule module,
            Provider<BinderInternalQuery> binderInternalQueryProvider) {
        return new DeviceQueryModule_ProvidesBinderInternalQueryFactory(module, binderInternalQueryProvider);
    }
}
