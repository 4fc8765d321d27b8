/*
 * Supplies a RunningProcessesListener built by the module's providesDebugServiceListener from a
 * Context obtained through the injected provider.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.process.RunningProcessesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvidesDebugServiceListenerFactory
        implements Factory<RunningProcessesListener> {
    private final SupervisorAppModule module;
    /**
     * Resolved only inside get, so no Context is needed when this factory is created.
     */
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvidesDebugServiceListenerFactory(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RunningProcessesListener get() {
        // Each call fetches the Context, calls the module and throws NullPointerException if the
        // module returns null; no listener is cached here.
        return Preconditions.checkNotNull(
                module.providesDebugServiceListener(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RunningProcessesListener> create(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvidesDebugServiceListenerFactory(module, contextProvider);
    }
}
