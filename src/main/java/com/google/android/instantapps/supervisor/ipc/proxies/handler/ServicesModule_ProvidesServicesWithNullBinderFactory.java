/*
 * Dagger factory returning the string set that ServicesModule.providesServicesWithNullBinder
 * computes from the Config its provider supplies.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.proto.nano.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesModule_ProvidesServicesWithNullBinderFactory implements Factory<Set<String>> {
    private final ServicesModule module;
    private final Provider<Config> configProvider;

    public ServicesModule_ProvidesServicesWithNullBinderFactory(ServicesModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public Set<String> get() {
        // The config is fetched on every call, and a null set from the module is rejected with a
        // NullPointerException.
        return (Set) Preconditions.checkNotNull(this.module.providesServicesWithNullBinder((Config) this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Set<String>> create(ServicesModule module, Provider<Config> configProvider) {
        return new ServicesModule_ProvidesServicesWithNullBinderFactory(module, configProvider);
    }

    /**
     * Calls the module directly, without the null check.
     */
    public static Set<String> proxyProvidesServicesWithNullBinder(ServicesModule instance, Config config) {
        return instance.providesServicesWithNullBinder(config);
    }
}
