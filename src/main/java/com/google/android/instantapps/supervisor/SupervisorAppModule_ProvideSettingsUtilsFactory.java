/*
 * Binds SettingsRouter to the result of the module's provideSettingsUtils, which is built from a
 * SettingsRouterSupervisorImpl supplied by the injected provider. The factory holds only the
 * module and that provider and does no caching of its own.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.supervisor.util.SettingsRouterSupervisorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideSettingsUtilsFactory
        implements Factory<SettingsRouter> {
    private final SupervisorAppModule module;
    /**
     * Typed to the concrete SettingsRouterSupervisorImpl, while get returns the SettingsRouter
     * type chosen by the module.
     */
    private final Provider<SettingsRouterSupervisorImpl> settingsUtilsSupervisorProvider;

    public SupervisorAppModule_ProvideSettingsUtilsFactory(
            SupervisorAppModule module,
            Provider<SettingsRouterSupervisorImpl> settingsUtilsSupervisorProvider) {
        this.module = module;
        this.settingsUtilsSupervisorProvider = settingsUtilsSupervisorProvider;
    }

    @Override
    public SettingsRouter get() {
        // A null from the module throws NullPointerException instead of passing a missing router
        // on to the caller.
        return Preconditions.checkNotNull(
                module.provideSettingsUtils(settingsUtilsSupervisorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsRouter> create(
            SupervisorAppModule module,
            Provider<SettingsRouterSupervisorImpl> settingsUtilsSupervisorProvider) {
        return new SupervisorAppModule_ProvideSettingsUtilsFactory(
                module,
                settingsUtilsSupervisorProvider);
    }
}
