/*
 * Supplies a RunningProcessesListener through the module's
 * providesNotificationCleanupServiceListener, which receives a Context from the injected provider.
 * Nothing is stored beyond the module and that provider, so each get builds its result afresh.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.process.RunningProcessesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvidesNotificationCleanupServiceListenerFactory
        implements Factory<RunningProcessesListener> {
    private final SupervisorAppModule module;
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvidesNotificationCleanupServiceListenerFactory(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RunningProcessesListener get() {
        // Java evaluates contextProvider.get before the module call, and a null return from the
        // module throws NullPointerException with the message given.
        return Preconditions.checkNotNull(
                module.providesNotificationCleanupServiceListener(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, returning the new instance as a Factory.
     */
    public static Factory<RunningProcessesListener> create(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvidesNotificationCleanupServiceListenerFactory(
                module,
                contextProvider);
    }
}
