/*
 * Builds IsolatedAppForwarderFactoryImpl for dependency injection from two providers. get asks
 * both providers on each call, first for the map of overridden binder factories and then for the
 * ServiceManagerHelper, and passes them to newInstance. This means every get produces a new
 * instance with an empty proxy cache.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.Map;

import javax.inject.Provider;

public final class IsolatedAppForwarderFactoryImpl_Factory implements Provider {
    private final Provider overriddenBindersProvider;
    private final Provider serviceManagerHelperProvider;

    @Override
    public IsolatedAppForwarderFactoryImpl get() {
        return newInstance((Map) this.overriddenBindersProvider.get(), (ServiceManagerHelper) this.serviceManagerHelperProvider.get());
    }

    public IsolatedAppForwarderFactoryImpl_Factory(Provider provider, Provider provider2) {
        this.overriddenBindersProvider = provider;
        this.serviceManagerHelperProvider = provider2;
    }

    public static IsolatedAppForwarderFactoryImpl_Factory create(Provider provider, Provider provider2) {
        return new IsolatedAppForwarderFactoryImpl_Factory(provider, provider2);
    }

    public static IsolatedAppForwarderFactoryImpl newInstance(Map map, ServiceManagerHelper serviceManagerHelper) {
        return new IsolatedAppForwarderFactoryImpl(map, serviceManagerHelper);
    }
}
