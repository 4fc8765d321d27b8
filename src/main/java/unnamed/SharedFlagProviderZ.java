/*
 * Provider that returns the flag from SharedPhenotypeFlagModule.getLogUserInputEvents, passing in
 * the factory drawn from its provider each time get runs.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderZ implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag logUserInputEvents = SharedPhenotypeFlagModule.getLogUserInputEvents((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(logUserInputEvents);
        return logUserInputEvents;
    }

    public SharedFlagProviderZ(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory matching the constructor. It stores the provider without calling it, so no
     * flag exists until get is called.
     */
    public static SharedFlagProviderZ create(Provider provider) {
        return new SharedFlagProviderZ(provider);
    }
}
