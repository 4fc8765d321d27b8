/*
 * Implements the dagger Factory for ActivityThreadUtil. get() pulls a ReflectionUtils from its
 * Provider, lets ServicesModule.providesActivityThreadUtil construct a new ActivityThreadUtil
 * around it, and passes that through AbstractClientStream2$GetFramer.c with the non-null message.
 * create() wraps a module and a provider, and the static proxy method calls the module directly.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import unnamed.AbstractClientStream2$GetFramer;

import javax.inject.Provider;

public final class ServicesModule_ProvidesActivityThreadUtilFactory implements Factory {
    public final ServicesModule module;
    public final Provider reflectionUtilsProvider;

    public ServicesModule_ProvidesActivityThreadUtilFactory(ServicesModule module, Provider reflectionUtilsProvider) {
        this.module = module;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    @Override
    public final ActivityThreadUtil get() {
        // Because the module calls new on each invocation, every get() yields a distinct
        // ActivityThreadUtil, even when the provider returns the same ReflectionUtils.
        return (ActivityThreadUtil) AbstractClientStream2$GetFramer.c(module.providesActivityThreadUtil((ReflectionUtils) this.reflectionUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory create(ServicesModule module, Provider reflectionUtilsProvider) {
        return new ServicesModule_ProvidesActivityThreadUtilFactory(module, reflectionUtilsProvider);
    }

    public static ActivityThreadUtil proxyProvidesActivityThreadUtil(ServicesModule module, ReflectionUtils reflectionUtils) {
        return module.providesActivityThreadUtil(reflectionUtils);
    }
}
