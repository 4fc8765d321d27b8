/*
 * Creates a boolean flag whose default is true under the "Supervisor__" prefix, without a
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class InstantAppsFlagProvider implements Provider {
    private final Provider factoryProvider;

    public InstantAppsFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static InstantAppsFlagProvider create(Provider provider) {
        return new InstantAppsFlagProvider(provider);
    }

    @Override
    public final Object get() {
        // A new flag is built and registered on every call.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_instant_apps", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }
}
