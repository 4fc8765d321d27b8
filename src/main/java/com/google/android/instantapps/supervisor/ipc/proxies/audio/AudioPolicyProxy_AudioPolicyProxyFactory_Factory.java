/*
 * Dependency-injection factory that produces AudioPolicyProxy$AudioPolicyProxyFactory instances,
 * passing each one a ServiceManagerHelper taken from the injected Provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioPolicyProxy_AudioPolicyProxyFactory_Factory implements Factory<AudioPolicyProxy$AudioPolicyProxyFactory> {
    public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    public AudioPolicyProxy_AudioPolicyProxyFactory_Factory(Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    }

    @Override
    public final AudioPolicyProxy$AudioPolicyProxyFactory get() {
        return new AudioPolicyProxy$AudioPolicyProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get());
    }

    public static Factory<AudioPolicyProxy$AudioPolicyProxyFactory> create(Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        return new AudioPolicyProxy_AudioPolicyProxyFactory_Factory(serviceManagerHelperProvider);
    }
}
