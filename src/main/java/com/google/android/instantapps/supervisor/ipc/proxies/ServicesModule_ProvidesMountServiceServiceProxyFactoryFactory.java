/*
 * Supplies a BinderWrapperFactory built by the module's providesMountServiceServiceProxyFactory
 * method from three injected inputs: a service manager helper, a method invocation stub factory
 * and a mount service handler factory. Each input comes from its own provider. get reads the
 * providers in that order on every call, so it receives whatever instances the providers hand out
 * at that moment. create builds an instance from a module and three providers. The static proxy
 * method calls the module directly with inputs that are already built.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesMountServiceServiceProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    /**
     * Source of the ServiceManagerHelper, the first argument to the module method.
     */
    public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;
    /**
     * Source of the MethodInvocationStubFactory, the second argument.
     */
    public final Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider;
    /**
     * Source of the MountServiceProxyHandlerFactory, the third argument.
     */
    public final Provider<MountServiceProxyHandlerFactory> mountServiceProxyHandlerFactoryProvider;

    public ServicesModule_ProvidesMountServiceServiceProxyFactoryFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<MountServiceProxyHandlerFactory> mountServiceProxyHandlerFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.mountServiceProxyHandlerFactoryProvider = mountServiceProxyHandlerFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // Java evaluates the three provider calls left to right before the module method runs. The
        // module's result then goes to c with the non-@Nullable @Provides message and is cast to
        // BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesMountServiceServiceProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (MountServiceProxyHandlerFactory) this.mountServiceProxyHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<MountServiceProxyHandlerFactory> mountServiceProxyHandlerFactoryProvider) {
        return new ServicesModule_ProvidesMountServiceServiceProxyFactoryFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, mountServiceProxyHandlerFactoryProvider);
    }

    /**
     * Takes the same three inputs as get but as plain objects, so no provider is consulted and c
     * is not called.
     */
    public static BinderWrapperFactory proxyProvidesMountServiceServiceProxyFactory(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, MountServiceProxyHandlerFactory mountServiceProxyHandlerFactory) {
        return instance.providesMountServiceServiceProxyFactory(serviceManagerHelper, methodInvocationStubFactory, mountServiceProxyHandlerFactory);
    }
}
