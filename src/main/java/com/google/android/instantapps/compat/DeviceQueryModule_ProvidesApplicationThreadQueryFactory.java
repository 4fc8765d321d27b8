/*
 * Factory for the ApplicationThread query. It needs only the module, because DeviceQueryModule
 * builds that query itself with no dependencies.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceQueryModule_ProvidesApplicationThreadQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;

    public DeviceQueryModule_ProvidesApplicationThreadQueryFactory(
        DeviceQueryModule module) {
        this.module = module;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // Each call yields a new query object from the module; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesApplicationThreadQuery(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the module only; no query is built until get().
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>>
    create(DeviceQueryModule module) {
        return new DeviceQueryModule_ProvidesApplicationThreadQueryFactory(module);
    }
}
