/*
 * Offers only the static injectDelegate, which assigns the given LoggingServiceDelegate directly
 * to the service's delegate field; the class is abstract and defines no injectMembers.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for
 * {@link com.google.android.instantapps.supervisor.InstantAppsLoggingService}.
 */
public abstract class InstantAppsLoggingService_MembersInjector
        implements MembersInjector<InstantAppsLoggingService> {
    public static void injectDelegate(
            InstantAppsLoggingService instance, LoggingServiceDelegate delegate) {
        instance.delegate = delegate;
    }
}
