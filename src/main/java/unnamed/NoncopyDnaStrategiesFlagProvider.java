/*
 * Creates a boolean flag whose default is true under the "Supervisor__" prefix, with no
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class NoncopyDnaStrategiesFlagProvider implements Provider {
    private final Provider factoryProvider;

    public NoncopyDnaStrategiesFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds and registers another flag, and none is cached.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").createFlag("enable_noncopy_dna_strategies", true);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static NoncopyDnaStrategiesFlagProvider create(Provider provider) {
        return new NoncopyDnaStrategiesFlagProvider(provider);
    }
}
