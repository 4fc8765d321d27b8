/*
 * Supplies the set of service name strings that the module's providesServicesWithNullBinder method
 * derives from a Config. The Config comes from a provider read on every get. create builds an
 * instance from a module and a provider. The static proxy method calls the module directly with a
 * Config the caller supplies.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.proto.nano.Config;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import java.util.Set;

import javax.inject.Provider;

public final class ServicesModule_ProvidesServicesWithNullBinderFactory implements Factory<Set<String>> {
    public final ServicesModule module;
    public final Provider<Config> configProvider;

    public ServicesModule_ProvidesServicesWithNullBinderFactory(ServicesModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public final Set<String> get() {
        // The module's set goes to c with the non-@Nullable @Provides message. The return is cast
        // to a raw Set and then used as Set<String>.
        return (Set) AbstractClientStream2$GetFramer.c(this.module.providesServicesWithNullBinder((Config) this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Set<String>> create(ServicesModule module, Provider<Config> configProvider) {
        return new ServicesModule_ProvidesServicesWithNullBinderFactory(module, configProvider);
    }

    public static Set<String> proxyProvidesServicesWithNullBinder(ServicesModule instance, Config config) {
        return instance.providesServicesWithNullBinder(config);
    }
}
