/*
 * Factory for the android util singleton query. A call to get() takes an AndroidUtilSingletonQuery
 * from its provider, hands it to DeviceQueryModule.providesAndroidUtilSingletonQuery, and returns
 * it as a DevicePropertyQuery of the shared wildcard type.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.AndroidUtilSingletonQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesAndroidUtilSingletonQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Asked for an instance on every get(); the factory never stores the result.
     */
    private final Provider<AndroidUtilSingletonQuery> androidUtilSingletonQueryProvider;

    public DeviceQueryModule_ProvidesAndroidUtilSingletonQueryFactory(
            DeviceQueryModule module,
            Provider<AndroidUtilSingletonQuery> androidUtilSingletonQueryProvider) {
        this.module = module;
        this.androidUtilSingletonQueryProvider = androidUtilSingletonQueryProvider;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // Provider first, module second. If the module returned null, this throws
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
            module.providesAndroidUtilSingletonQuery(androidUtilSingletonQueryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory from the module and provider without invoking either.
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(DeviceQueryModule module,
            Provider<AndroidUtilSingletonQuery> androidUtilSingletonQueryProvider) {
        return new DeviceQueryModule_ProvidesAndroidUtilSingletonQueryFactory(module,
                androidUtilSingletonQueryProvider);
    }
}
