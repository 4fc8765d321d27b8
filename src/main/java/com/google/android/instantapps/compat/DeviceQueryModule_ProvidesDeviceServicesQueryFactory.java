/*
 * Factory for the device services query. On every get() it draws a DeviceServicesQuery from the
 * provider and returns it via DeviceQueryModule.providesDeviceServicesQuery, typed as the shared
 * property query.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.DeviceServicesQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Factory for providing the device services query. */
public final class DeviceQueryModule_ProvidesDeviceServicesQueryFactory
        implements Factory<DevicePropertyQuery<? extends DeviceProperty>> {
    private final DeviceQueryModule module;
    /**
     * Invoked once per get(); repeated calls may return different instances depending on the
     * provider.
     */
    private final Provider<DeviceServicesQuery> deviceServicesQueryProvider;

    public DeviceQueryModule_ProvidesDeviceServicesQueryFactory(
            DeviceQueryModule module,
            Provider<DeviceServicesQuery> deviceServicesQueryProvider) {
        this.module = module;
        this.deviceServicesQueryProvider = deviceServicesQueryProvider;
    }

    @Override
    public DevicePropertyQuery<? extends DeviceProperty> get() {
        // Provider result goes straight through the module; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.providesDeviceServicesQuery(deviceServicesQueryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor wrapper; neither collaborator is touched here.
     */
    public static Factory<DevicePropertyQuery<? extends DeviceProperty>>
    create(DeviceQueryModule module, Provider<DeviceServicesQuery> deviceServicesQueryProvider) {
        return new DeviceQueryModule_ProvidesDeviceServicesQueryFactory(
            module, deviceServicesQueryProvider);
    }
}
