/*
 * Implements the dagger Factory for the accessibility binding, where the module builds a
 * ProxyCreator for the "accessibility" service. get() asks three Providers for a
 * ServiceManagerHelper, an IAccessibilityManagerProxyHandlerFactory and a
 * MethodInvocationStubFactory. It then passes them to
 * ServicesModule.providesAccessibilityManagerProxyFactory in that order and routes the result
 * through AbstractClientStream2$GetFramer.c with the non-null message. create() wraps the module
 * and providers, while the static proxy method calls the module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesAccessibilityManagerProxyFactoryFactory implements Factory {
    public final ServicesModule module;
    public final Provider serviceManagerHelperProvider;
    /**
     * The handler-factory provider sits before the stub-factory provider to mirror the module
     * method's parameter order, which differs from the order ProxyCreator's constructor uses.
     */
    public final Provider accessibilityManagerProxyHandlerFactoryProvider;
    public final Provider methodInvocationStubFactoryProvider;

    public ServicesModule_ProvidesAccessibilityManagerProxyFactoryFactory(ServicesModule module, Provider serviceManagerHelperProvider, Provider accessibilityManagerProxyHandlerFactoryProvider, Provider methodInvocationStubFactoryProvider) {
        this.module = module;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.accessibilityManagerProxyHandlerFactoryProvider = accessibilityManagerProxyHandlerFactoryProvider;
        this.methodInvocationStubFactoryProvider = methodInvocationStubFactoryProvider;
    }

    @Override
    public final BinderWrapperFactory get() {
        // Swapping the second and third arguments here would fail to compile, because the casts
        // fix each provider's value to its parameter type.
        return (BinderWrapperFactory) AbstractClientStream2$GetFramer.c(module.providesAccessibilityManagerProxyFactory((ServiceManagerHelper) this.serviceManagerHelperProvider.get(), (IAccessibilityManagerProxyHandlerFactory) this.accessibilityManagerProxyHandlerFactoryProvider.get(), (MethodInvocationStubFactory) this.methodInvocationStubFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider serviceManagerHelperProvider, Provider accessibilityManagerProxyHandlerFactoryProvider, Provider methodInvocationStubFactoryProvider) {
        // create() keeps the same argument order as the constructor: helper, handler factory, stub
        // factory.
        return new ServicesModule_ProvidesAccessibilityManagerProxyFactoryFactory(module, serviceManagerHelperProvider, accessibilityManagerProxyHandlerFactoryProvider, methodInvocationStubFactoryProvider);
    }

    public static BinderWrapperFactory proxyProvidesAccessibilityManagerProxyFactory(ServicesModule module, ServiceManagerHelper serviceManagerHelper, IAccessibilityManagerProxyHandlerFactory accessibilityManagerProxyHandlerFactory, MethodInvocationStubFactory methodInvocationStubFactory) {
        return module.providesAccessibilityManagerProxyFactory(serviceManagerHelper, accessibilityManagerProxyHandlerFactory, methodInvocationStubFactory);
    }
}
