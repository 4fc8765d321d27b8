/*
 * Creates a boolean flag, false by default, with a phenotype prefix and a debug system-property
 * key, and registers it with FlagRegistry before returning it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class PersistentArchiveFlagProvider implements Provider {
    private final Provider factoryProvider;

    public PersistentArchiveFlagProvider(Provider provider) {
        this.factoryProvider = provider;
    }

    @Override
    public final Object get() {
        // A new flag is built and registered on each call, and nothing is kept between calls.
        SafePhenotypeFlag createFlag = ((SafePhenotypeFlagFactory) this.factoryProvider.get()).withPhenotypePrefix("InstantApps__").withSystemProperty("debug.aia.stable_archive").createFlag("enable_apk_dna_persistent_archive", false);
        FlagRegistry.register(createFlag);
        return createFlag;
    }

    /**
     * Static shortcut for the constructor.
     */
    public static PersistentArchiveFlagProvider create(Provider provider) {
        return new PersistentArchiveFlagProvider(provider);
    }
}
