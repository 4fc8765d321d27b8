/*
 * Builds IsolatedAppForwarderFactory instances for dependency injection. Each get call takes one
 * value from each of the four providers and passes them to a new forwarder factory, with no
 * caching here; the static create method builds this object from raw providers.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class IsolatedAppForwarderFactory_Factory
        implements Factory<IsolatedAppForwarderFactory> {
    public final Provider<Context> contextProvider;
    /**
     * Every factory in this set must report a different service name, or the forwarder factory's
     * constructor throws IllegalArgumentException.
     */
    public final Provider<Set<BinderWrapperFactory>>
            serviceStubFactoriesProvider;
    public final Provider<ServiceManagerHelper>
            serviceManagerHelperProvider;
    /**
     * Names for which proxyFor returns null instead of any binder.
     */
    public final Provider<Set<String>> servicesWithNullBinderProvider;

    public IsolatedAppForwarderFactory_Factory(
            Provider<Context> contextProvider,
            Provider<Set<BinderWrapperFactory>>
                    serviceStubFactoriesProvider,
            Provider<ServiceManagerHelper>
                    serviceManagerHelperProvider,
            Provider<Set<String>> servicesWithNullBinderProvider) {
        this.contextProvider = contextProvider;
        this.serviceStubFactoriesProvider = serviceStubFactoriesProvider;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.servicesWithNullBinderProvider = servicesWithNullBinderProvider;
    }

    @Override
    public final IsolatedAppForwarderFactory get() {
        // Each call yields a forwarder factory with its own empty binder cache, so binders cached
        // in one instance are not seen by another.
        return new IsolatedAppForwarderFactory(
                contextProvider.get(), serviceStubFactoriesProvider.get(),
                serviceManagerHelperProvider.get(), servicesWithNullBinderProvider.get());
    }

    /**
     * Raw providers, so a provider of the wrong type only fails when get hands its value to the
     * constructor.
     */
    public static Factory create(Provider providerContext0,
            Provider providerSet1, Provider providerServiceManagerHelper2,
            Provider providerSet3) {
        return new IsolatedAppForwarderFactory_Factory(providerContext0,
                providerSet1, providerServiceManagerHelper2, providerSet3);
    }
}
