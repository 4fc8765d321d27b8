/*
 * Implements the dagger Factory for the audio-flinger binding. get() pulls an
 * AudioFlingerProxy$AudioFlingerProxyFactory from its Provider, which
 * ServicesModule.providesAudioFlingerFactory returns unchanged, then routes it through
 * AbstractClientStream2$GetFramer.c with the non-null message before casting. create() wraps a
 * module and a provider, while the static proxy method calls the module with a ready factory.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioFlingerProxy$AudioFlingerProxyFactory;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesAudioFlingerFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider audioFlingerProxyFactoryProvider;

    public ServicesModule_ProvidesAudioFlingerFactoryFactory(ServicesModule module, Provider audioFlingerProxyFactoryProvider) {
        this.module = module;
        this.audioFlingerProxyFactoryProvider = audioFlingerProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The provider is asked again on every call, so the identity of the returned factory
        // follows the provider's behaviour.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.providesAudioFlingerFactory((AudioFlingerProxy$AudioFlingerProxyFactory) this.audioFlingerProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider audioFlingerProxyFactoryProvider) {
        return new ServicesModule_ProvidesAudioFlingerFactoryFactory(module, audioFlingerProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvidesAudioFlingerFactory(ServicesModule module, AudioFlingerProxy$AudioFlingerProxyFactory factory) {
        return module.providesAudioFlingerFactory(factory);
    }
}
