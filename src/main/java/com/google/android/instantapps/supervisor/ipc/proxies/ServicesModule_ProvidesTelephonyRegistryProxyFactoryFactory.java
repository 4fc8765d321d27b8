/*
 * Supplies a BinderWrapperFactory built by the module's providesTelephonyRegistryProxyFactory
 * method from a service manager helper, a method invocation stub factory and a
 * TelephonyRegistryProxyHandlerFactory. get pulls each input from its provider on every call, in
 * that order. The handler factory given here is the one that produces
 * TelephonyRegistryProxyHandler instances. create builds an instance from a module and three
 * providers. The static proxy method passes prebuilt inputs straight to the module method.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesTelephonyRegistryProxyFactoryFactory implements Factory<BinderWrapperFactory> {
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
     * Source of the TelephonyRegistryProxyHandlerFactory, the third module argument.
     */
    public final Provider<TelephonyRegistryProxyHandlerFactory> telephonyRegistryProxyHandlerFactoryProvider;

    public ServicesModule_ProvidesTelephonyRegistryProxyFactoryFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<TelephonyRegistryProxyHandlerFactory> telephonyRegistryProxyHandlerFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.telephonyRegistryProxyHandlerFactoryProvider = telephonyRegistryProxyHandlerFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The providers are read left to right. The module's result is then handed to c with the
        // non-@Nullable @Provides message and cast to BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesTelephonyRegistryProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (TelephonyRegistryProxyHandlerFactory) this.telephonyRegistryProxyHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<TelephonyRegistryProxyHandlerFactory> telephonyRegistryProxyHandlerFactoryProvider) {
        return new ServicesModule_ProvidesTelephonyRegistryProxyFactoryFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, telephonyRegistryProxyHandlerFactoryProvider);
    }

    /**
     * Calls the module with objects the caller supplies. No provider is read and c is not
     * involved.
     */
    public static BinderWrapperFactory proxyProvidesTelephonyRegistryProxyFactory(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, TelephonyRegistryProxyHandlerFactory telephonyRegistryProxyHandlerFactory) {
        return instance.providesTelephonyRegistryProxyFactory(serviceManagerHelper, methodInvocationStubFactory, telephonyRegistryProxyHandlerFactory);
    }
}
