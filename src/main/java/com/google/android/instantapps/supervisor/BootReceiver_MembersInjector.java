package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for {@link com.google.android.instantapps.supervisor.BootReceiver}.
 */
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
    /**
     * Assigns the field directly. This must be called before the receiver uses hygieneHelper.
     */
    public static void injectHygieneHelper(BootReceiver instance, HygieneSchedulingHelper hygieneHelper) {
        instance.hygieneHelper = hygieneHelper;
    }
}
