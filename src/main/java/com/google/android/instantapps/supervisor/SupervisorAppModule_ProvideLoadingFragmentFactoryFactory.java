/*
 * Supplies a LoadingFragmentFactory by calling the module's no-argument
 * provideLoadingFragmentFactory on each get; it has no dependencies of its own.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.loading.ui.LoadingFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideLoadingFragmentFactoryFactory
        implements Factory<LoadingFragmentFactory> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideLoadingFragmentFactoryFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public LoadingFragmentFactory get() {
        // A null result from the module becomes a NullPointerException with the message given, so
        // a misconfigured module fails at the point where this factory is first used.
        return Preconditions.checkNotNull(
                module.provideLoadingFragmentFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoadingFragmentFactory> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideLoadingFragmentFactoryFactory(module);
    }
}
