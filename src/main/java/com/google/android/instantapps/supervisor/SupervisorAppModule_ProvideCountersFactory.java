/*
 * Supplies Counters by calling provideCounters on the module each time get runs, with no caching.
 * A null return is rejected with a NullPointerException carrying the message given.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.gms.clearcut.Counters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideCountersFactory implements Factory<Counters> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideCountersFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public Counters get() {
        return Preconditions.checkNotNull(module.provideCounters(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor; the module reference is kept for every later get.
     */
    public static Factory<Counters> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideCountersFactory(module);
    }
}
