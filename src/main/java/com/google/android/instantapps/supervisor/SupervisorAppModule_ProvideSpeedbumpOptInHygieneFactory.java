/*
 * Supplies SpeedbumpOptInHygiene by giving the module's provideSpeedbumpOptInHygiene a
 * SpeedbumpWithEmbeddedOptInController fetched from the injected provider.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.hygiene.SpeedbumpOptInHygiene;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideSpeedbumpOptInHygieneFactory
        implements Factory<SpeedbumpOptInHygiene> {
    private final SupervisorAppModule module;
    /**
     * The controller type is in this same package, so it needs no import; the controller is looked
     * up only when get runs.
     */
    private final Provider<SpeedbumpWithEmbeddedOptInController> controllerProvider;

    public SupervisorAppModule_ProvideSpeedbumpOptInHygieneFactory(
            SupervisorAppModule module,
            Provider<SpeedbumpWithEmbeddedOptInController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public SpeedbumpOptInHygiene get() {
        // Each call runs in this order: fetch the controller, call the module, then reject a null
        // result with NullPointerException. Nothing is remembered between calls.
        return Preconditions.checkNotNull(
                module.provideSpeedbumpOptInHygiene(controllerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpeedbumpOptInHygiene> create(
            SupervisorAppModule module,
            Provider<SpeedbumpWithEmbeddedOptInController> controllerProvider) {
        return new SupervisorAppModule_ProvideSpeedbumpOptInHygieneFactory(module, controllerProvider);
    }
}
