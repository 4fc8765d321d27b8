/*
 * Holds one shared AudioPolicyProxyFactory_Factory, built when the JVM first initializes this
 * holder class.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

final class AudioPolicyProxyFactory_Factory$InstanceHolder {

    static final AudioPolicyProxyFactory_Factory INSTANCE =
            new AudioPolicyProxyFactory_Factory();

    private AudioPolicyProxyFactory_Factory$InstanceHolder() {}
}
