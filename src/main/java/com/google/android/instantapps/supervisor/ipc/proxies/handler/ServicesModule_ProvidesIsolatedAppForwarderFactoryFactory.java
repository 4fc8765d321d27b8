/*
 * Provides the IsolatedAppForwarderFactory binding as a javax.inject.Provider. get() takes the
 * IsolatedAppForwarderFactoryImpl from its provider and returns it through the module, typed as
 * the interface. The module hands back the very object it receives, so whether callers share one
 * forwarder factory depends entirely on the implementation provider. The static helper passes the
 * result through FlagRegistry.checkNotNull before returning it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppForwarderFactoryImpl;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory implements Provider {
    private final Provider isolatedAppForwarderFactoryProvider;
    private final ServicesModule module;

    public IsolatedAppForwarderFactory get() {
        return providesIsolatedAppForwarderFactory(this.module, (IsolatedAppForwarderFactoryImpl) this.isolatedAppForwarderFactoryProvider.get());
    }

    public ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory(ServicesModule module, Provider isolatedAppForwarderFactoryProvider) {
        this.module = module;
        this.isolatedAppForwarderFactoryProvider = isolatedAppForwarderFactoryProvider;
    }

    public static ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory create(ServicesModule module, Provider isolatedAppForwarderFactoryProvider) {
        return new ServicesModule_ProvidesIsolatedAppForwarderFactoryFactory(module, isolatedAppForwarderFactoryProvider);
    }

    /**
     * Callable directly with an implementation already in hand, skipping the provider.
     */
    public static IsolatedAppForwarderFactory providesIsolatedAppForwarderFactory(ServicesModule instance, IsolatedAppForwarderFactoryImpl isolatedAppForwarderFactoryImpl) {
        IsolatedAppForwarderFactory isolatedAppForwarderFactory = instance.providesIsolatedAppForwarderFactory(isolatedAppForwarderFactoryImpl);
        FlagRegistry.checkNotNull(isolatedAppForwarderFactory);
        return isolatedAppForwarderFactory;
    }
}
