/*
 * Supplies the SharedPreferences produced by the module's provideLoadedAtoms and rejects a null
 * result with NullPointerException.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideLoadedAtomsFactory implements Factory<SharedPreferences> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideLoadedAtomsFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // No caching happens here: each get call runs the module method again, so any reuse of one
        // preferences object comes from the module or from whatever wraps this factory.
        return Preconditions.checkNotNull(module.provideLoadedAtoms(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideLoadedAtomsFactory(module);
    }
}
