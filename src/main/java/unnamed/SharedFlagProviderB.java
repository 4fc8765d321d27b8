/*
 * Provider that, on each get, hands the injected SafePhenotypeFlagFactory to
 * SharedPhenotypeFlagModule.getNoOpReleaseOrDestroySurface and returns the flag after
 * FlagRegistry.checkNotNull.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedFlagProviderB implements Provider {
    private final Provider factory;

    @Override
    public final Object get() {
        // The factory provider is called anew on each get, and its result must be a
        // SafePhenotypeFlagFactory or the cast throws.
        SafePhenotypeFlag noOpReleaseOrDestroySurface = SharedPhenotypeFlagModule.getNoOpReleaseOrDestroySurface((SafePhenotypeFlagFactory) this.factory.get());
        FlagRegistry.checkNotNull(noOpReleaseOrDestroySurface);
        return noOpReleaseOrDestroySurface;
    }

    public SharedFlagProviderB(Provider provider) {
        this.factory = provider;
    }
}
