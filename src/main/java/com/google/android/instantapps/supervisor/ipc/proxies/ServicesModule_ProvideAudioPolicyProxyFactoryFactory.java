/*
 * Implements the dagger Factory for the audio-policy binding. get() pulls an
 * AudioPolicyProxy$AudioPolicyProxyFactory from its Provider and hands it to
 * ServicesModule.provideAudioPolicyProxyFactory. The result then goes through
 * AbstractClientStream2$GetFramer.c, with the message that a non-@Nullable @Provides method cannot
 * return null, and is cast back. create() builds an instance from a module and a provider, while
 * the static proxy method calls the module directly with a ready dependency and skips both the
 * Provider and the c call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxy$AudioPolicyProxyFactory;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvideAudioPolicyProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider audioPolicyProxyFactoryProvider;

    public ServicesModule_ProvideAudioPolicyProxyFactoryFactory(ServicesModule module, Provider audioPolicyProxyFactoryProvider) {
        this.module = module;
        this.audioPolicyProxyFactoryProvider = audioPolicyProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // Provider.get() runs on every call here, so whether the same factory comes back each time
        // depends on that provider.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.provideAudioPolicyProxyFactory((AudioPolicyProxy$AudioPolicyProxyFactory) this.audioPolicyProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider audioPolicyProxyFactoryProvider) {
        return new ServicesModule_ProvideAudioPolicyProxyFactoryFactory(module, audioPolicyProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvideAudioPolicyProxyFactory(ServicesModule module, AudioPolicyProxy$AudioPolicyProxyFactory factory) {
        return module.provideAudioPolicyProxyFactory(factory);
    }
}
