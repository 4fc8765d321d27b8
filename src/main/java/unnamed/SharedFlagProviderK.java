/*
 * Provider that returns the flag from SharedPhenotypeFlagModule.getWrapReadOverBufferLimit, built
 * each time from the factory its provider yields.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderK implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag wrapReadOverBufferLimit = SharedPhenotypeFlagModule.getWrapReadOverBufferLimit((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(wrapReadOverBufferLimit);
        return wrapReadOverBufferLimit;
    }

    public SharedFlagProviderK(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory equivalent to the constructor. It only keeps the provider, so the module
     * method is first reached when get is called.
     */
    public static SharedFlagProviderK create(Provider provider) {
        return new SharedFlagProviderK(provider);
    }
}
