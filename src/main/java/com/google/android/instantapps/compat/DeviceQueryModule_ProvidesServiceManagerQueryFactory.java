/*
 * Supplies a device property query to Dagger. It pulls a ServiceManagerQuery from its provider and
 * hands it to the module's providesServiceManagerQuery method. create only wraps the module and
 * provider, so no query is built until get runs.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.ServiceManagerQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceQueryModule_ProvidesServiceManagerQueryFactory
    implements Factory<DevicePropertyQuery<? extends DeviceProperty>>
{

    public DeviceQueryModule_ProvidesServiceManagerQueryFactory(DeviceQueryModule devicequerymodule, Provider<ServiceManagerQuery> provider)
    {
        module = devicequerymodule;
        serviceManagerQueryProvider = provider;
    }

    @Override
    public final DevicePropertyQuery<? extends DeviceProperty> get()
    {
        // The provider is consulted on every get, not once at construction. A null result from the
        // module fails here with the given message instead of reaching the caller.
        return Preconditions.checkNotNull(module.providesServiceManagerQuery(serviceManagerQueryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DevicePropertyQuery<? extends DeviceProperty>> create(DeviceQueryModule devicequerymodule, Provider<ServiceManagerQuery> provider)
    {
        return new DeviceQueryModule_ProvidesServiceManagerQueryFactory(devicequerymodule, provider);
    }

    private final DeviceQueryModule module;
    private final Provider<ServiceManagerQuery> serviceManagerQueryProvider;
}
