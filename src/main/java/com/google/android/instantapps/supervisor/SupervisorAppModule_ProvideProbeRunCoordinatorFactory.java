/*
 * Binds ProbeRunCoordinator to the result of the module's provideProbeRunCoordinator, which
 * receives a ProbeRunCoordinatorSimpleImpl from the injected provider. Every get repeats both
 * steps: fetch from the provider, then call the module.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;
import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinatorSimpleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideProbeRunCoordinatorFactory
        implements Factory<ProbeRunCoordinator> {
    private final SupervisorAppModule module;
    /**
     * Stored unresolved; the constructor never calls get on it, so building this factory creates
     * no coordinator.
     */
    private final Provider<ProbeRunCoordinatorSimpleImpl> probeRunCoordinatorProvider;

    public SupervisorAppModule_ProvideProbeRunCoordinatorFactory(
            SupervisorAppModule module,
            Provider<ProbeRunCoordinatorSimpleImpl> probeRunCoordinatorProvider) {
        this.module = module;
        this.probeRunCoordinatorProvider = probeRunCoordinatorProvider;
    }

    @Override
    public ProbeRunCoordinator get() {
        // If the provider throws, the module is not called. If the module returns null, a
        // NullPointerException carries the message given.
        return Preconditions.checkNotNull(
                module.provideProbeRunCoordinator(probeRunCoordinatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProbeRunCoordinator> create(
            SupervisorAppModule module,
            Provider<ProbeRunCoordinatorSimpleImpl> probeRunCoordinatorProvider) {
        return new SupervisorAppModule_ProvideProbeRunCoordinatorFactory(
                module,
                probeRunCoordinatorProvider);
    }
}
