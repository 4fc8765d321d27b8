/*
 * Supplies the SharedPreferences from the module's provideOptIn, calling the module each time get
 * runs.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideOptInFactory implements Factory<SharedPreferences> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideOptInFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // A null return throws NullPointerException with the message given; any other value,
        // including one shared across calls, is passed through as is.
        return Preconditions.checkNotNull(module.provideOptIn(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideOptInFactory(module);
    }
}
