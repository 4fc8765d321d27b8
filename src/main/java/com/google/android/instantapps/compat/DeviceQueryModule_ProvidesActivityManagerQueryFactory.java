/*
 * Factory for the activity manager query. Every get() pulls an ActivityManagerQuery from the
 * injected provider, passes it through DeviceQueryModule.providesActivityManagerQuery, and returns
 * the result under the common query type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.ActivityManagerQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory for providing the activity manager query. */
public final class DeviceQueryModule_ProvidesActivityManagerQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Consulted on every get(), because this factory keeps no cached instance.
     */
    private final Provider<ActivityManagerQuery> activityManagerQueryProvider;

    public DeviceQueryModule_ProvidesActivityManagerQueryFactory(
            DeviceQueryModule module,
            Provider<ActivityManagerQuery> activityManagerQueryProvider) {
        this.module = module;
        this.activityManagerQueryProvider = activityManagerQueryProvider;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // The provider is called first, then the module. A null from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesActivityManagerQuery(activityManagerQueryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that only stores the module and provider; nothing is resolved until
     * get().
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>>
    create(DeviceQueryModule module, Provider<ActivityManagerQuery> activityManagerQueryProvider) {
        return new DeviceQueryModule_ProvidesActivityManagerQueryFactory(
            module, activityManagerQueryProvider);
    }
}
