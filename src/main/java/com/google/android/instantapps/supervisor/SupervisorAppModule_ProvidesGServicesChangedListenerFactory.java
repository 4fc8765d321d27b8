/*
 * Supplies a RunningProcessesListener from the module's providesGServicesChangedListener, given a
 * Context drawn from the injected provider each time get runs.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.process.RunningProcessesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvidesGServicesChangedListenerFactory
        implements Factory<RunningProcessesListener> {
    private final SupervisorAppModule module;
    /**
     * Same shape as the other Context-based listener factories: the module plus a Context
     * provider, and no other state.
     */
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvidesGServicesChangedListenerFactory(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RunningProcessesListener get() {
        // The Context provider is called before the module, and a null listener from the module is
        // rejected with NullPointerException.
        return Preconditions.checkNotNull(
                module.providesGServicesChangedListener(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RunningProcessesListener> create(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvidesGServicesChangedListenerFactory(
                module, contextProvider);
    }
}
