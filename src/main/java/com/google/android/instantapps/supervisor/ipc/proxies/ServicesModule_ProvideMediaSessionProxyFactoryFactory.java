/*
 * Implements the dagger Factory for the media-session binding, where the module builds a
 * ProxyCreator for the "media_session" service. get() asks three Providers, in turn, for a
 * ServiceManagerHelper, a MethodInvocationStubFactory and a MediaSessionProxyHandlerFactory, and
 * passes them to ServicesModule.provideMediaSessionProxyFactory. The result goes through
 * AbstractClientStream2$GetFramer.c with the non-null message and is cast back. create() wraps the
 * module and the three providers, while the static proxy method takes ready objects and calls the
 * module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvideMediaSessionProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    /**
     * The three providers are stored in the same order as the module method's parameters, and
     * get() reads them in that order.
     */
    public final Provider serviceManagerHelperProvider;
    public final Provider methodInvocationStubFactoryProvider;
    public final Provider mediaSessionProxyHandlerFactoryProvider;

    public ServicesModule_ProvideMediaSessionProxyFactoryFactory(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider mediaSessionProxyHandlerFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.mediaSessionProxyHandlerFactoryProvider = mediaSessionProxyHandlerFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // All three providers are queried again on every call, and the module builds a new
        // ProxyCreator each time, so each call returns a different factory object.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.provideMediaSessionProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (MediaSessionProxyHandlerFactory) this.mediaSessionProxyHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider serviceManagerHelperProvider, Provider methodInvocationStubFactoryProvider, Provider mediaSessionProxyHandlerFactoryProvider) {
        return new ServicesModule_ProvideMediaSessionProxyFactoryFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, mediaSessionProxyHandlerFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvideMediaSessionProxyFactory(ServicesModule module, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, MediaSessionProxyHandlerFactory mediaSessionProxyHandlerFactory) {
        // This path skips the Providers and the c call and returns the module's result directly.
        return module.provideMediaSessionProxyFactory(serviceManagerHelper, methodInvocationStubFactory, mediaSessionProxyHandlerFactory);
    }
}
