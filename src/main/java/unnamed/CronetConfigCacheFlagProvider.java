/*
 * Creates a boolean flag, false by default, under the "SupervisorNetwork__" prefix with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

/**
 * Has no static create method, so it is built through its constructor.
 */
public final class CronetConfigCacheFlagProvider implements Provider {
    private final Provider factoryProvider;

    public CronetConfigCacheFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("SupervisorNetwork__").createFlag("enable_cronet_server_configs_cache", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
