/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class OptInCheckForApkDnaFlagProvider implements Provider {
    private final Provider factoryProvider;

    public OptInCheckForApkDnaFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each get fetches the factory and produces a separate, newly registered flag.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_opt_in_check_for_apk_dna", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static OptInCheckForApkDnaFlagProvider create(Provider provider) {
        return new OptInCheckForApkDnaFlagProvider(provider);
    }
}
