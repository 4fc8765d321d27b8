/*
 * Creates a boolean flag, false by default, under the "HygieneApp__" prefix with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class HygieneAppTaskFlagProvider implements Provider {
    private final Provider factoryProvider;

    public HygieneAppTaskFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds and registers a new flag, and nothing is stored on the provider.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("HygieneApp__").createFlag("enable_hygiene_app_task", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static HygieneAppTaskFlagProvider create(Provider provider) {
        return new HygieneAppTaskFlagProvider(provider);
    }
}
