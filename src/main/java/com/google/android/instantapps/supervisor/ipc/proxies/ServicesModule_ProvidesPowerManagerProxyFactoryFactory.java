/*
 * Supplies a BinderWrapperFactory built by the module's providesPowerManagerProxyFactory method
 * from a service manager helper, a method invocation stub factory and a power handler factory.
 * Each of these is pulled from its own provider on every get, in that order. create builds an
 * instance from a module and three providers. The static proxy method calls the module method
 * directly with inputs the caller already holds.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesPowerManagerProxyFactoryFactory implements Factory<BinderWrapperFactory> {
    public final ServicesModule module;
    /**
     * Source of the ServiceManagerHelper, the first module argument.
     */
    public final Provider<ServiceManagerHelper> serviceManagerHelperProvider;
    /**
     * Source of the MethodInvocationStubFactory, the second module argument.
     */
    public final Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider;
    /**
     * Source of the PowerProxyHandlerFactory, the third module argument.
     */
    public final Provider<PowerProxyHandlerFactory> powerProxyHandlerFactoryProvider;

    public ServicesModule_ProvidesPowerManagerProxyFactoryFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<PowerProxyHandlerFactory> powerProxyHandlerFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.powerProxyHandlerFactoryProvider = powerProxyHandlerFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // Arguments are fetched left to right, and the module's result goes to c with the
        // non-@Nullable @Provides message before being cast to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesPowerManagerProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (PowerProxyHandlerFactory) this.powerProxyHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<PowerProxyHandlerFactory> powerProxyHandlerFactoryProvider) {
        return new ServicesModule_ProvidesPowerManagerProxyFactoryFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, powerProxyHandlerFactoryProvider);
    }

    /**
     * Calls the module with caller-supplied objects. No provider is used and c is not called.
     */
    public static BinderWrapperFactory proxyProvidesPowerManagerProxyFactory(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, PowerProxyHandlerFactory powerProxyHandlerFactory) {
        return instance.providesPowerManagerProxyFactory(serviceManagerHelper, methodInvocationStubFactory, powerProxyHandlerFactory);
    }
}
