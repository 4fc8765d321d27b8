/*
 * Binds TaskListClient to the result of the module's provideTaskListClient, built from a
 * TaskListClientSimpleImpl that the injected provider supplies on each get.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.probe.TaskListClient;
import com.google.android.instantapps.supervisor.probe.TaskListClientSimpleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideTaskListClientFactory
        implements Factory<TaskListClient> {
    private final SupervisorAppModule module;
    /**
     * Kept as a Provider so the simple implementation is not obtained until get is called.
     */
    private final Provider<TaskListClientSimpleImpl> taskListClientProvider;

    public SupervisorAppModule_ProvideTaskListClientFactory(
            SupervisorAppModule module,
            Provider<TaskListClientSimpleImpl> taskListClientProvider) {
        this.module = module;
        this.taskListClientProvider = taskListClientProvider;
    }

    @Override
    public TaskListClient get() {
        // Arguments are resolved before the module runs, so a failure inside the provider surfaces
        // here before any module code runs. A null module result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideTaskListClient(taskListClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskListClient> create(
            SupervisorAppModule module,
            Provider<TaskListClientSimpleImpl> taskListClientProvider) {
        return new SupervisorAppModule_ProvideTaskListClientFactory(module, taskListClientProvider);
    }
}
