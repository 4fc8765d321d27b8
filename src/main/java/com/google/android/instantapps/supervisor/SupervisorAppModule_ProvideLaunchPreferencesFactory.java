/*
 * Supplies the SharedPreferences returned by the module's provideLaunchPreferences, calling it on
 * every get and throwing NullPointerException if it yields null.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the same Java type as the LoadedAtoms and OptIn factories; only the module method it
 * calls sets it apart.
 */
public final class SupervisorAppModule_ProvideLaunchPreferencesFactory implements Factory<SharedPreferences> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideLaunchPreferencesFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.provideLaunchPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideLaunchPreferencesFactory(module);
    }
}
