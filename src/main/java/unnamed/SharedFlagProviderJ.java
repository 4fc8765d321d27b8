/*
 * Provider that hands the injected factory to
 * SharedPhenotypeFlagModule.getResourcesManagerReplacementWhitelistForN and returns the resulting
 * flag after FlagRegistry.checkNotNull.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderJ implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The factory is pulled from its provider within get, so constructing this provider never
        // touches the factory.
        SafePhenotypeFlag resourcesManagerReplacementWhitelistForN = SharedPhenotypeFlagModule.getResourcesManagerReplacementWhitelistForN((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(resourcesManagerReplacementWhitelistForN);
        return resourcesManagerReplacementWhitelistForN;
    }

    public SharedFlagProviderJ(Provider provider) {
        this.factory = provider;
    }
}
