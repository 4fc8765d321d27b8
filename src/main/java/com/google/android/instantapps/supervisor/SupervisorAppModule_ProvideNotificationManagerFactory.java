/*
 * Supplies the NotificationManager obtained through the module's provideNotificationManager,
 * calling it again on every get.
 */
package com.google.android.instantapps.supervisor;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupervisorAppModule_ProvideNotificationManagerFactory
        implements Factory<NotificationManager> {
    private final SupervisorAppModule module;

    public SupervisorAppModule_ProvideNotificationManagerFactory(SupervisorAppModule module) {
        this.module = module;
    }

    @Override
    public NotificationManager get() {
        // If the module yields null, this throws NullPointerException instead of returning it, so
        // callers never get a null NotificationManager from this factory.
        return Preconditions.checkNotNull(module.provideNotificationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(SupervisorAppModule module) {
        return new SupervisorAppModule_ProvideNotificationManagerFactory(module);
    }
}
