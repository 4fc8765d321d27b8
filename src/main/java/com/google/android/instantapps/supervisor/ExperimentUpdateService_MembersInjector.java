/*
 * Sets ExperimentUpdateService's two fields, the hygiene scheduling helper and the Phenotype
 * helper, fetching both from their providers at injection time.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.phenotype.PhenotypeHelper;
import com.google.android.instantapps.supervisor.hygiene.HygieneSchedulingHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for
 * {@link com.google.android.instantapps.supervisor.ExperimentUpdateService}.
 */
public final class ExperimentUpdateService_MembersInjector
        implements MembersInjector<ExperimentUpdateService> {
    private final Provider<HygieneSchedulingHelper> hygieneHelperProvider;
    private final Provider<PhenotypeHelper> phenotypeHelperProvider;

    public ExperimentUpdateService_MembersInjector(
            Provider<HygieneSchedulingHelper> hygieneHelperProvider,
            Provider<PhenotypeHelper> phenotypeHelperProvider) {
        this.hygieneHelperProvider = hygieneHelperProvider;
        this.phenotypeHelperProvider = phenotypeHelperProvider;
    }

    @Override
    public void injectMembers(ExperimentUpdateService instance) {
        // The hygiene helper is fetched and assigned first; if its provider throws,
        // phenotypeHelper stays unset.
        injectHygieneHelper(instance, hygieneHelperProvider.get());
        injectPhenotypeHelper(instance, phenotypeHelperProvider.get());
    }
    /**
     * Writes the field directly, so it can also be used by callers that build the service
     * themselves.
     */
    public static void injectHygieneHelper(
            ExperimentUpdateService instance, HygieneSchedulingHelper hygieneHelper) {
        instance.hygieneHelper = hygieneHelper;
    }

    public static void injectPhenotypeHelper(
            ExperimentUpdateService instance, PhenotypeHelper phenotypeHelper) {
        instance.phenotypeHelper = phenotypeHelper;
    }
}
