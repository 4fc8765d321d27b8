/*
 * Provides ActivityThreadUtil as a javax.inject.Provider. get() takes ReflectionUtils from its
 * provider and has the module wrap it in a new ActivityThreadUtil, so every call yields a distinct
 * instance. The module is fixed at construction and shared by all calls. The static helper passes
 * the result through FlagRegistry.checkNotNull before returning it, and it can be called directly
 * with ready values instead of providers.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvidesActivityThreadUtilFactory implements Provider {
    private final ServicesModule module;
    private final Provider reflectionUtilsProvider;

    public ActivityThreadUtil get() {
        return providesActivityThreadUtil(this.module, (ReflectionUtils) this.reflectionUtilsProvider.get());
    }

    public ServicesModule_ProvidesActivityThreadUtilFactory(ServicesModule module, Provider reflectionUtilsProvider) {
        this.module = module;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
    }

    public static ServicesModule_ProvidesActivityThreadUtilFactory create(ServicesModule module, Provider reflectionUtilsProvider) {
        return new ServicesModule_ProvidesActivityThreadUtilFactory(module, reflectionUtilsProvider);
    }

    public static ActivityThreadUtil providesActivityThreadUtil(ServicesModule instance, ReflectionUtils reflectionUtils) {
        ActivityThreadUtil activityThreadUtil = instance.providesActivityThreadUtil(reflectionUtils);
        FlagRegistry.checkNotNull(activityThreadUtil);
        return activityThreadUtil;
    }
}
