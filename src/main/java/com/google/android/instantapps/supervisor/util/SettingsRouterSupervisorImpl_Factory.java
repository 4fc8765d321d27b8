/*
 * Supplies SettingsRouterSupervisorImpl to the dependency-injection framework: create returns one
 * shared stateless factory, and get builds a new instance per call.
 */
package com.google.android.instantapps.supervisor.util;

import dagger.internal.Factory;

public final class SettingsRouterSupervisorImpl_Factory implements Factory<SettingsRouterSupervisorImpl> {
    private static final SettingsRouterSupervisorImpl_Factory INSTANCE;

    static {
        INSTANCE = new SettingsRouterSupervisorImpl_Factory();
    }

    @Override
    public SettingsRouterSupervisorImpl get() {
        return new SettingsRouterSupervisorImpl();
    }

    public static Factory<SettingsRouterSupervisorImpl> create() {
        return INSTANCE;
    }
}
