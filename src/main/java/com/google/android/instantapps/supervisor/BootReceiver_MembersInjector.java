package com.google.android.instantapps.supervisor;

import unnamed.HygieneScheduler;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link com.google.android.instantapps.supervisor.BootReceiver}.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
    private final Provider<HygieneScheduler> hygieneHelperProvider;

    public BootReceiver_MembersInjector(Provider<HygieneScheduler> hygieneHelperProvider) {
        this.hygieneHelperProvider = hygieneHelperProvider;
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        injectHygieneHelper(instance, hygieneHelperProvider.get());
    }

    /**
     * Assigns the field directly. This must be called before the receiver uses startupTask.
     */
    public static void injectHygieneHelper(BootReceiver instance, HygieneScheduler hygieneHelper) {
        instance.startupTask = hygieneHelper;
    }
}
