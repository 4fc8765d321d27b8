/*
 * Provides the audio policy BinderWrapperFactory as a javax.inject.Provider. get() takes an
 * AudioPolicyProxyFactory from its provider and hands it to
 * ServicesModule.provideAudioPolicyProxyFactory on the module instance given at construction. The
 * static helper passes the module's result to FlagRegistry.checkNotNull before returning it, so
 * both get() and direct callers of the helper go through that check. A new wrapper is built on
 * every get() call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxyFactory;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvideAudioPolicyProxyFactoryFactory implements Provider {
    private final Provider audioPolicyProxyFactoryProvider;
    private final ServicesModule module;

    public BinderWrapperFactory get() {
        return provideAudioPolicyProxyFactory(this.module, (AudioPolicyProxyFactory) this.audioPolicyProxyFactoryProvider.get());
    }

    public ServicesModule_ProvideAudioPolicyProxyFactoryFactory(ServicesModule module, Provider audioPolicyProxyFactoryProvider) {
        this.module = module;
        this.audioPolicyProxyFactoryProvider = audioPolicyProxyFactoryProvider;
    }

    public static ServicesModule_ProvideAudioPolicyProxyFactoryFactory create(ServicesModule module, Provider audioPolicyProxyFactoryProvider) {
        return new ServicesModule_ProvideAudioPolicyProxyFactoryFactory(module, audioPolicyProxyFactoryProvider);
    }

    public static BinderWrapperFactory provideAudioPolicyProxyFactory(ServicesModule instance, AudioPolicyProxyFactory audioPolicyProxyFactory) {
        BinderWrapperFactory binderWrapperFactory = instance.provideAudioPolicyProxyFactory(audioPolicyProxyFactory);
        FlagRegistry.checkNotNull(binderWrapperFactory);
        return binderWrapperFactory;
    }
}
