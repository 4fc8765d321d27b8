/*
 * Implements the dagger Factory for the media-player binding. get() takes the dependency from its
 * Provider, passes it to ServicesModule.provideMediaPlayerProxyFactory, and routes the result
 * through AbstractClientStream2$GetFramer.c with the non-null message before casting it. create()
 * wraps a module and a provider, while the static proxy method calls the module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvideMediaPlayerProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider mediaPlayerProxyFactoryProvider;

    public ServicesModule_ProvideMediaPlayerProxyFactoryFactory(ServicesModule module, Provider mediaPlayerProxyFactoryProvider) {
        this.module = module;
        this.mediaPlayerProxyFactoryProvider = mediaPlayerProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.provideMediaPlayerProxyFactory((MediaPlayerProxy$MediaPlayerProxyFactory) this.mediaPlayerProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider mediaPlayerProxyFactoryProvider) {
        return new ServicesModule_ProvideMediaPlayerProxyFactoryFactory(module, mediaPlayerProxyFactoryProvider);
    }

    /**
     * The parameter is typed Object and cast inside, so passing anything other than a
     * MediaPlayerProxy$MediaPlayerProxyFactory throws ClassCastException at the cast rather than
     * failing to compile.
     */
    public static BinderWrapperFactory proxyProvideMediaPlayerProxyFactory(ServicesModule module, Object factory) {
        return module.provideMediaPlayerProxyFactory((MediaPlayerProxy$MediaPlayerProxyFactory) factory);
    }
}
