/*
 * Dependency-injection factory that produces AudioFlingerProxy$AudioFlingerProxyFactory instances
 * from a Provider of ServiceManagerHelper.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFlingerProxy_AudioFlingerProxyFactory_Factory implements Factory<AudioFlingerProxy$AudioFlingerProxyFactory> {
    public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    public AudioFlingerProxy_AudioFlingerProxyFactory_Factory(Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    }

    @Override
    public final AudioFlingerProxy$AudioFlingerProxyFactory get() {
        return new AudioFlingerProxy$AudioFlingerProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get());
    }

    /**
     * This static helper is equivalent to calling the constructor with the same provider.
     */
    public static Factory<AudioFlingerProxy$AudioFlingerProxyFactory> create(Provider<ServiceManagerHelper> serviceManagerHelperProvider) {
        return new AudioFlingerProxy_AudioFlingerProxyFactory_Factory(serviceManagerHelperProvider);
    }
}
