/*
 * Provider that returns the flag from SharedPhenotypeFlagModule.getLoseContextOnFinishSwapFail,
 * built from the SafePhenotypeFlagFactory its provider gives on each get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderUpperA implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        SafePhenotypeFlag loseContextOnFinishSwapFail = SharedPhenotypeFlagModule.getLoseContextOnFinishSwapFail((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(loseContextOnFinishSwapFail);
        return loseContextOnFinishSwapFail;
    }

    public SharedFlagProviderUpperA(Provider provider) {
        this.factory = provider;
    }

    /**
     * Static factory that wraps the constructor. No provider call happens here, so any failure in
     * building the flag only shows up in get.
     */
    public static SharedFlagProviderUpperA create(Provider provider) {
        return new SharedFlagProviderUpperA(provider);
    }
}
