/*
 * Supplies the log directory name string from the module's provideLogDirectoryName on each get
 * call.
 */
package com.google.android.instantapps.supervisor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideLogDirectoryNameFactory implements Factory<String> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideLogDirectoryNameFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        // The string is returned exactly as the module gives it; only null is rejected, with a
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideLogDirectoryName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor.
     */
    public static Factory<String> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideLogDirectoryNameFactory(module);
    }
}
