/*
 * Supplies a BinderWrapperFactory built by the module's providesNotificationManagerProxyFactory
 * method from three injected inputs: a service manager helper, a method invocation stub factory
 * and a notification handler factory. get draws each input fresh from its provider on every call,
 * in that order, then hands them to the module. create wraps a module and the three providers in a
 * new instance. The static proxy method passes prebuilt inputs straight to the module method.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesNotificationManagerProxyFactoryFactory implements Factory<BinderWrapperFactory> {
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
     * Source of the NotificationProxyHandlerFactory, the third module argument.
     */
    public final Provider<NotificationProxyHandlerFactory> notificationProxyHandlerFactoryProvider;

    public ServicesModule_ProvidesNotificationManagerProxyFactoryFactory(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<NotificationProxyHandlerFactory> notificationProxyHandlerFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
        this.notificationProxyHandlerFactoryProvider = notificationProxyHandlerFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // The providers are read left to right as Java argument order requires. The module's
        // result is then passed to c with the non-@Nullable @Provides message and cast to
        // BinderWrapperFactory.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(this.module.providesNotificationManagerProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get(), (NotificationProxyHandlerFactory) this.notificationProxyHandlerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinderWrapperFactory> create(ServicesModule module, Provider<ServiceManagerHelper> serviceManagerHelperProvider, Provider<MethodInvocationStubFactory> methodInvocationStubFactoryProvider, Provider<NotificationProxyHandlerFactory> notificationProxyHandlerFactoryProvider) {
        return new ServicesModule_ProvidesNotificationManagerProxyFactoryFactory(module, serviceManagerHelperProvider, methodInvocationStubFactoryProvider, notificationProxyHandlerFactoryProvider);
    }

    /**
     * Calls the module with the caller's own objects. Unlike get, it uses no provider and does not
     * go through c.
     */
    public static BinderWrapperFactory proxyProvidesNotificationManagerProxyFactory(ServicesModule instance, ServiceManagerHelper serviceManagerHelper, MethodInvocationStubFactory methodInvocationStubFactory, NotificationProxyHandlerFactory notificationProxyHandlerFactory) {
        return instance.providesNotificationManagerProxyFactory(serviceManagerHelper, methodInvocationStubFactory, notificationProxyHandlerFactory);
    }
}
