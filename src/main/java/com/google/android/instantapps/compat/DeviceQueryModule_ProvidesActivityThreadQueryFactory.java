/*
 * Factory for the ActivityThread query. Each get() obtains an ActivityThreadQuery from the
 * provider and routes it through DeviceQueryModule.providesActivityThreadQuery, which returns it
 * widened to the common query type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.ActivityThreadQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesActivityThreadQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Called anew on each get(); any reuse of instances depends on this provider, not on the
     * factory.
     */
    private final Provider<ActivityThreadQuery> activityThreadQueryProvider;

    public DeviceQueryModule_ProvidesActivityThreadQueryFactory(
            DeviceQueryModule module,
            Provider<ActivityThreadQuery> activityThreadQueryProvider) {
        this.module = module;
        this.activityThreadQueryProvider = activityThreadQueryProvider;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // The module receives whatever the provider yields; a null result ends in
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesActivityThreadQuery(activityThreadQueryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only pairs the module with the provider; no query is created yet.
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>>
    create(DeviceQueryModule module, Provider<ActivityThreadQuery> activityThreadQueryProvider) {
        return new DeviceQueryModule_ProvidesActivityThreadQueryFactory(
            module, activityThreadQueryProvider);
    }
}
