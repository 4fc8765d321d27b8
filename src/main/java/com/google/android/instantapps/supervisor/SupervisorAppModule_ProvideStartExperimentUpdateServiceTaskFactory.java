/*
 * Supplies a StartExperimentUpdateServiceTask from the module's no-argument
 * provideStartExperimentUpdateServiceTask.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideStartExperimentUpdateServiceTaskFactory
        implements Factory<StartExperimentUpdateServiceTask> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideStartExperimentUpdateServiceTaskFactory(
            SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public StartExperimentUpdateServiceTask get() {
        // Each get calls the module anew and throws NullPointerException if it returns null;
        // whether the same task object comes back across calls is up to the module.
        return Preconditions.checkNotNull(
                module.provideStartExperimentUpdateServiceTask(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, returning the instance typed as a Factory.
     */
    public static Factory<StartExperimentUpdateServiceTask> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideStartExperimentUpdateServiceTaskFactory(module);
    }
}
