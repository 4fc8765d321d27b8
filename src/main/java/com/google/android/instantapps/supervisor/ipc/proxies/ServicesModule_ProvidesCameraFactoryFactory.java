/*
 * Supplies a BinderWrapperFactory to dependency injection by passing the camera proxy factory from
 * its provider to the module's providesCameraFactory method. get asks the provider again on every
 * call. create wraps a module and provider in a new instance. proxyProvidesCameraFactory calls the
 * module method directly with an argument the caller has already built, with no provider involved.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesCameraFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    public final Provider<CameraProxy$CameraProxyFactory> cameraProxyFactoryProvider;

    public ServicesModule_ProvidesCameraFactoryFactory(ServicesModule module, Provider<CameraProxy$CameraProxyFactory> cameraProxyFactoryProvider) {
        this.module = module;
        this.cameraProxyFactoryProvider = cameraProxyFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The module's result goes to c along with the message about non-@Nullable @Provides
        // methods. Whatever c returns is cast back to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesCameraFactory((CameraProxy$CameraProxyFactory) this.cameraProxyFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<CameraProxy$CameraProxyFactory> cameraProxyFactoryProvider) {
        return new ServicesModule_ProvidesCameraFactoryFactory(module, cameraProxyFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvidesCameraFactory(ServicesModule instance, CameraProxy$CameraProxyFactory cameraProxyFactory) {
        return instance.providesCameraFactory(cameraProxyFactory);
    }
}
