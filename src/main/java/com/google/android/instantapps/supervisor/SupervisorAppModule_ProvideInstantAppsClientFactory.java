/*
 * Supplies an InstantAppsClient by passing a Context from the injected provider into the module's
 * provideInstantAppsClient. The Context is fetched on every get call rather than stored, so the
 * factory keeps no state beyond its two references.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.gms.instantapps.InstantAppsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupervisorAppModule_ProvideInstantAppsClientFactory implements Factory<InstantAppsClient> {
    private final SupervisorAppModule module;
    private final Provider<Context> contextProvider;

    public SupervisorAppModule_ProvideInstantAppsClientFactory(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public InstantAppsClient get() {
        // A null client from the module fails here with NullPointerException before it can reach
        // the code that asked for it.
        return Preconditions.checkNotNull(
                module.provideInstantAppsClient(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InstantAppsClient> create(
            SupervisorAppModule module,
            Provider<Context> contextProvider) {
        return new SupervisorAppModule_ProvideInstantAppsClientFactory(module, contextProvider);
    }
}
