/*
 * Supplies a RunningProcessesListener from the module's providesAppInstallBroadcastReceiver,
 * passing it a Context from the injected provider. Three other factories here return the same
 * RunningProcessesListener type from different module methods, so this class differs from them
 * only in which method it calls.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.supervisor.process.RunningProcessesListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvidesAppInstallBroadcastReceiverFactory
        implements Factory<RunningProcessesListener> {
    private final SupervisorAppModule module;
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvidesAppInstallBroadcastReceiverFactory(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RunningProcessesListener get() {
        // The Context is fetched on every call, and a null listener from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.providesAppInstallBroadcastReceiver(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<RunningProcessesListener> create(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvidesAppInstallBroadcastReceiverFactory(
                module,
                contextProvider);
    }
}
