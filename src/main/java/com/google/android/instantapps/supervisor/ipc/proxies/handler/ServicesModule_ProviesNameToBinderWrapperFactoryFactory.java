/*
 * Supplies, on each get(), the map that ServicesModule.proviesNameToBinderWrapperFactory builds
 * from the set held by the injected provider. The set is fetched anew on every call, and the
 * resulting map is passed through FlagRegistry.checkNotNull before it is returned.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProviesNameToBinderWrapperFactoryFactory implements Provider<Map> {
    private final ServicesModule module;
    private final Provider<Set> binderWrapperFactoriesProvider;

    public ServicesModule_ProviesNameToBinderWrapperFactoryFactory(ServicesModule module, Provider<Set> binderWrapperFactoriesProvider) {
        this.module = module;
        this.binderWrapperFactoriesProvider = binderWrapperFactoriesProvider;
    }

    public Map get() {
        return proviesNameToBinderWrapperFactory(this.module, (Set) this.binderWrapperFactoriesProvider.get());
    }

    public static ServicesModule_ProviesNameToBinderWrapperFactoryFactory create(ServicesModule module, Provider<Set> binderWrapperFactoriesProvider) {
        return new ServicesModule_ProviesNameToBinderWrapperFactoryFactory(module, binderWrapperFactoriesProvider);
    }

    /**
     * Static so that code holding a module and a set can build the map without a provider; get()
     * delegates here.
     */
    public static Map proviesNameToBinderWrapperFactory(ServicesModule instance, Set binderWrapperFactories) {
        Map map = instance.proviesNameToBinderWrapperFactory(binderWrapperFactories);
        FlagRegistry.checkNotNull(map);
        return map;
    }
}
