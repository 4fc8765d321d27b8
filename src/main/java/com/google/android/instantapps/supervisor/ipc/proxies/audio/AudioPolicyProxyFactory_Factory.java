/*
 * Supplies AudioPolicyProxyFactory objects: create() hands out one shared factory from its holder,
 * while get() and newInstance() build a new AudioPolicyProxyFactory on each call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import javax.inject.Provider;

public final class AudioPolicyProxyFactory_Factory implements Provider {
    @Override
    public AudioPolicyProxyFactory get() {
        return newInstance();
    }

    public static AudioPolicyProxyFactory_Factory create() {
        return AudioPolicyProxyFactory_Factory$InstanceHolder.INSTANCE;
    }

    public static AudioPolicyProxyFactory newInstance() {
        return new AudioPolicyProxyFactory();
    }
}
