/*
 * Creates a boolean flag whose default is true under the "Supervisor__" prefix, with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class HygieneDeadlineFlagProvider implements Provider {
    /**
     * Holds the provider rather than a factory, so the factory is fetched on each get call.
     */
    private final Provider factoryProvider;

    public HygieneDeadlineFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_persistent_hygiene_deadline", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    public static HygieneDeadlineFlagProvider create(Provider provider) {
        return new HygieneDeadlineFlagProvider(provider);
    }
}
