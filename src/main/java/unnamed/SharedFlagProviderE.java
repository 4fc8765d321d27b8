/*
 * Provider that returns the flag made by SharedPhenotypeFlagModule.getStripLinkerNamespace,
 * fetching the SafePhenotypeFlagFactory from its provider each time get is called.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderE implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag stripLinkerNamespace = SharedPhenotypeFlagModule.getStripLinkerNamespace((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(stripLinkerNamespace);
        return stripLinkerNamespace;
    }

    public SharedFlagProviderE(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory that matches the constructor. The provider is kept but not called, so
     * creating this object builds no flag.
     */
    public static SharedFlagProviderE create(Provider provider) {
        return new SharedFlagProviderE(provider);
    }
}
