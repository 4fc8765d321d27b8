/*
 * Provider that passes the SafePhenotypeFlagFactory from its provider to
 * SharedPhenotypeFlagModule.getSynchronizeResourcesManagerN and returns the checked flag,
 * repeating the work on each get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderF implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The factory is fetched inside get rather than in the constructor, so the provider is
        // called only when a flag is requested.
        SafePhenotypeFlag synchronizeResourcesManagerN = SharedPhenotypeFlagModule.getSynchronizeResourcesManagerN((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(synchronizeResourcesManagerN);
        return synchronizeResourcesManagerN;
    }

    public SharedFlagProviderF(Provider provider) {
        this.factory = provider;
    }
}
