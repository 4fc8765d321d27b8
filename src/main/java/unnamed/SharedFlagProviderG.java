/*
 * Provider that returns SharedPhenotypeFlagModule.getSynchronizeResourcesManagerPreN applied to
 * the factory from its provider. It pairs with the N variant supplied by SharedFlagProviderF.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderG implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // Nothing is cached, so every get calls the factory provider and the module method again.
        SafePhenotypeFlag synchronizeResourcesManagerPreN = SharedPhenotypeFlagModule.getSynchronizeResourcesManagerPreN((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(synchronizeResourcesManagerPreN);
        return synchronizeResourcesManagerPreN;
    }

    public SharedFlagProviderG(Provider provider) {
        this.factory = provider;
    }
}
