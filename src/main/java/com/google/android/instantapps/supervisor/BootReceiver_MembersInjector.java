package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link com.google.android.instantapps.supervisor.BootReceiver}.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
    private final Provider<HygieneSchedulingHelper> hygieneHelperProvider;

    public BootReceiver_MembersInjector(Provider<HygieneSchedulingHelper> hygieneHelperProvider) {
        this.hygieneHelperProvider = hygieneHelperProvider;
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        injectHygieneHelper(instance, hygieneHelperProvider.get());
    }

    /**
     * Assigns the field directly. This must be called before the receiver uses hygieneHelper.
     */
    public static void injectHygieneHelper(BootReceiver instance, HygieneSchedulingHelper hygieneHelper) {
        instance.hygieneHelper = hygieneHelper;
    }
}
