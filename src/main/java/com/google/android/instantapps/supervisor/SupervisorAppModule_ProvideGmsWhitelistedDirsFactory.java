/*
 * Supplies the list of File directories built by the module's provideGmsWhitelistedDirs, invoking
 * that method afresh on each get call.
 */
package com.google.android.instantapps.supervisor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

public final class SupervisorAppModule_ProvideGmsWhitelistedDirsFactory implements Factory<List<File>> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideGmsWhitelistedDirsFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public List<File> get() {
        // checkNotNull returns the list unchanged when it is present and throws
        // NullPointerException when the module returns null; an empty list passes through.
        return Preconditions.checkNotNull(module.provideGmsWhitelistedDirs(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<File>> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideGmsWhitelistedDirsFactory(module);
    }
}
