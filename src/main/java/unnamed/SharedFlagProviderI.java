/*
 * Provider that returns the flag from SharedPhenotypeFlagModule.getUseGmm6ForStreetviewRendering,
 * using a SafePhenotypeFlagFactory taken from its provider on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderI implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The cast to SafePhenotypeFlagFactory assumes the provider's type; a different object
        // throws ClassCastException here.
        SafePhenotypeFlag useGmm6ForStreetviewRendering = SharedPhenotypeFlagModule.getUseGmm6ForStreetviewRendering((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(useGmm6ForStreetviewRendering);
        return useGmm6ForStreetviewRendering;
    }

    public SharedFlagProviderI(Provider provider) {
        this.factory = provider;
    }
}
