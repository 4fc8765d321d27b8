/*
 * Creates a boolean flag, false by default, under the "Supervisor__" prefix with a debug
 * system-property key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class DeflatedComponentsFlagProvider implements Provider {
    /**
     * Only the provider is stored, and the factory itself is looked up on each get.
     */
    private final Provider factoryProvider;

    public DeflatedComponentsFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("Supervisor__").withSystemProperty("debug.aia.deflate_after_bsdiff").createFlag("enable_deflated_dna_components", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static DeflatedComponentsFlagProvider create(Provider provider) {
        return new DeflatedComponentsFlagProvider(provider);
    }
}
