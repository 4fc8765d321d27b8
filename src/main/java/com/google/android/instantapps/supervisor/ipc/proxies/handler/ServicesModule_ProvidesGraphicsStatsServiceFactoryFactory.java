/*
 * Provides the graphics stats BinderWrapperFactory as a javax.inject.Provider that needs nothing
 * beyond the module. get() asks the module for a new factory named graphicsstats whose create()
 * returns null. The static helper passes that factory through FlagRegistry.checkNotNull before
 * returning it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;

import javax.inject.Provider;

import unnamed.FlagRegistry;

public final class ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory implements Provider {
    private final ServicesModule module;

    public BinderWrapperFactory get() {
        return providesGraphicsStatsServiceFactory(this.module);
    }

    public ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory(ServicesModule module) {
        this.module = module;
    }

    public static ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory create(ServicesModule module) {
        return new ServicesModule_ProvidesGraphicsStatsServiceFactoryFactory(module);
    }

    public static BinderWrapperFactory providesGraphicsStatsServiceFactory(ServicesModule instance) {
        BinderWrapperFactory binderWrapperFactory = instance.providesGraphicsStatsServiceFactory();
        FlagRegistry.checkNotNull(binderWrapperFactory);
        return binderWrapperFactory;
    }
}
