/*
 * Provider that returns the flag from SharedPhenotypeFlagModule.getRegisterAnonymousMappings,
 * built from a fresh pull of the injected factory provider on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderD implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag registerAnonymousMappings = SharedPhenotypeFlagModule.getRegisterAnonymousMappings((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(registerAnonymousMappings);
        return registerAnonymousMappings;
    }

    public SharedFlagProviderD(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory with the same effect as the constructor. It only stores the provider, so no
     * flag is built until get runs.
     */
    public static SharedFlagProviderD create(Provider provider) {
        return new SharedFlagProviderD(provider);
    }
}
