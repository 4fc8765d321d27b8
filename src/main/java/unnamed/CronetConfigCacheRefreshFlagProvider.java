/*
 * Creates a boolean flag, false by default, under the "SupervisorNetwork__" prefix and without a
 * system-property key, registering it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class CronetConfigCacheRefreshFlagProvider implements Provider {
    private final Provider factoryProvider;

    public CronetConfigCacheRefreshFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // The flag name extends the one built in CronetConfigCacheFlagProvider, but the two flags
        // are built and registered independently.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("SupervisorNetwork__").createFlag("enable_cronet_server_configs_cache_refresh", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static CronetConfigCacheRefreshFlagProvider create(Provider provider) {
        return new CronetConfigCacheRefreshFlagProvider(provider);
    }
}
